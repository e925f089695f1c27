/*
 * Returns the view holder for an expand-select list row by its view type: the child holder gets
 * the listener, the parent holder does not.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.ui.viewholders.ExpandSelectParentViewHolder;
import africa.roam.horizontal.ui.viewholders.ExpandSelectViewHolder;

import android.view.ViewGroup;

import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;

public class ExpandSelectViewHelper {
    public static BaseItemViewHolder getViewHolder(ViewGroup parent, int viewType, ExpandSelectViewHolder.Listener listener){
        BaseItemViewHolder viewHolder = null;
        // Any other view type returns null, so callers must pass one of these two ids.
        switch (viewType){
            case ExpandSelectViewHolder.DYNAMIC_LIST_TYPE_ID:
                viewHolder = ExpandSelectViewHolder.create(parent, parent.getContext(), listener);
                break;
            case ExpandSelectParentViewHolder.DYNAMIC_LIST_TYPE_ID:
                viewHolder = ExpandSelectParentViewHolder.create(parent, parent.getContext());
                break;
        }

        return viewHolder;
    }
}

/*
 * Draws a selectable row for any item that is both a ListItem and an ExpandingSelectItem: its
 * display title, its icon when it supplies one, and a highlight colour when it is selected. A
 * click passes the item stored by the last bind to an optional listener, after the base class
 * handles it.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.interfaces.ExpandingSelectItem;
import africa.roam.horizontal.utils.Constant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;
import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;

public class ExpandSelectViewHolder<T extends ListItem & ExpandingSelectItem<T>> extends BaseItemViewHolder<T> {

    /**
     * Type id for this row in the dynamic list, distinct from the parent row's 2.
     */
    public static final int DYNAMIC_LIST_TYPE_ID = 1;
    private TextView titleView;
    private ImageView iconView;
    /**
     * Stored on each bind and used by onItemClick.
     */
    private T item;
    private Listener listener;

    public ExpandSelectViewHolder(ViewGroup parent, Context context, Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.list_row_expand_select, parent, false));

        this.listener = listener;

        titleView = (TextView) findViewById(R.id.text_title);
        iconView = (ImageView) findViewById(R.id.image_icon);
        setContentWrapper(findViewById(R.id.layout_content_wrapper));
    }

    public static ExpandSelectViewHolder create(ViewGroup parent, Context context, Listener listener) {
        return new ExpandSelectViewHolder<>(parent, context, listener);
    }

    @Override
    public void bind(T item) {
        super.bind(item);
        this.item = item;

        titleView.setText(item.getDisplayTitle());

        // EXPAND_NO_ICON is passed as the fallback, so getting that same value back means the item
        // has no icon.
        int iconResId = item.getIconResourceId(titleView.getResources(), Constant.EXPAND_NO_ICON);
        // Assumes the title sits inside a RelativeLayout; the margin is changed in place on its
        // params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();

        // With an icon, the title's left margin is 0. Without one, the margin is
        // category_title_icon_margin_horizontal and the icon is GONE. Both branches set every
        // value so a recycled row is correct.
        if (iconResId != Constant.EXPAND_NO_ICON) {
            params.leftMargin = 0;
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconResId);
        } else {
            params.leftMargin = titleView.getResources().getDimensionPixelOffset(R.dimen.category_title_icon_margin_horizontal);
            iconView.setVisibility(View.GONE);
        }

        // Selected items use text_highlight and all others use text_primary; the colour is
        // resolved with a null theme.
        int textColor = item.isSelected() ? R.color.text_highlight : R.color.text_primary;
        titleView.setTextColor(ResourcesCompat.getColor(titleView.getResources(), textColor, null));
    }

    @Override
    public void onItemClick(View view, T item) {
        super.onItemClick(view, item);
        // Passes the field stored at bind time rather than the item argument.
        if(listener != null) listener.onItemClicked(view, this.item);
    }

    public interface Listener<T> {
        void onItemClicked(View view, T item);
    }
}

/*
 * Draws an expandable parent row in a dynamic list: a title, an optional icon, and an arrow pair
 * that reflects the item's expanded flag. A click flips the flag on the item itself and calls
 * redraw(); bind reads the flag to choose which arrow is visible. DYNAMIC_LIST_TYPE_ID 2 sets it
 * apart from the child row type 1 used by ExpandSelectViewHolder.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.ExpandSelectParentListItem;
import africa.roam.horizontal.utils.Constant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;

public class ExpandSelectParentViewHolder extends BaseItemViewHolder<ExpandSelectParentListItem> {

    /**
     * Type id for this row in the dynamic list, distinct from ExpandSelectViewHolder's 1.
     */
    public static final int DYNAMIC_LIST_TYPE_ID = 2;
    /**
     * Used only to read the nested padding dimension when there is no icon.
     */
    private Context context;

    private TextView titleView;
    private ImageView iconView;
    private ImageView collapseArrow;
    private ImageView expandArrow;

    public ExpandSelectParentViewHolder(ViewGroup parent, Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.list_row_expand_select_parent, parent, false));
        this.context = context;

        titleView = (TextView) findViewById(R.id.text_title);
        collapseArrow = (ImageView) findViewById(R.id.image_arrow_expand_less);
        expandArrow = (ImageView) findViewById(R.id.image_arrow_expand_more);
        iconView = (ImageView) findViewById(R.id.image_icon);
        setContentWrapper(findViewById(R.id.layout_content_wrapper));
    }

    public static ExpandSelectParentViewHolder create(ViewGroup parent, Context context) {
        return new ExpandSelectParentViewHolder(parent, context);
    }

    @Override
    public void bind(ExpandSelectParentListItem item) {
        super.bind(item);
        titleView.setText(item.getTitle());
        // The padding stays 0 when an icon is present. An icon id of EXPAND_NO_ICON means no icon, and the
        // title is then padded by nested_item_padding_left.
        int leftPadding = 0;

        if (item.getIconResId() != Constant.EXPAND_NO_ICON) {
            iconView.setImageResource(item.getIconResId());
            iconView.setVisibility(View.VISIBLE);
        } else {
            leftPadding = context.getResources().getDimensionPixelSize(R.dimen.nested_item_padding_left);
            iconView.setVisibility(View.GONE);
        }

        // Only the left padding is replaced; top, right and bottom keep the title's current
        // values.
        titleView.setPadding(leftPadding, titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());

        // Expanded items show the expand_less arrow and collapsed items show expand_more; exactly
        // one of the two is visible after each bind.
        if (item.isExpanded()) {
            collapseArrow.setVisibility(View.VISIBLE);
            expandArrow.setVisibility(View.GONE);
        } else {
            collapseArrow.setVisibility(View.GONE);
            expandArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, ExpandSelectParentListItem item) {
        // Base handling runs first. The flag is then flipped on the item, so the state stays with
        // the item across rebinds, and redraw() follows the change.
        super.onItemClick(view, item);
        item.setExpanded(!item.isExpanded());
        redraw();
    }
}

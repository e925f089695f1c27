/*
 * Shows a category row with a title, an optional icon and a forward arrow for categories that have
 * children, plus a separator above every row except the first. The whole row is clickable, and a
 * click reports the category stored by the most recent bindView.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.list.BaseListAdapter;
import africa.roam.list.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CategoryViewHolder extends BaseViewHolder<Category> implements View.OnClickListener {

    /**
     * Fixed for the life of the holder, so it decides the icon on every bind.
     */
    private boolean showIcon;

    private TextView titleView;
    private ImageView iconView;
    private ImageView forwardIcon;
    private View separatorView;

    private Category category;
    private Listener listener;

    public CategoryViewHolder(View itemView, Listener listener, boolean showIcon) {
        super(itemView);
        this.listener = listener;
        this.showIcon = showIcon;

        titleView = (TextView) itemView.findViewById(R.id.text_title);
        iconView = (ImageView) itemView.findViewById(R.id.image_icon);
        separatorView = itemView.findViewById(R.id.view_separator);
        forwardIcon = (ImageView) itemView.findViewById(R.id.image_forward);

        // The holder itself is the row's click listener, which ties clicks to the category field.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Before the first bind, category is still null and is passed to the listener as such.
        if (listener != null) listener.onItemClicked(category);
    }

    @Override
    public void bindView(Category item) {
        // Position 0 hides the separator. Both branches set visibility because a recycled row may
        // arrive with either state.
        if (getAdapterPosition() == 0) {
            separatorView.setVisibility(View.GONE);
        } else {
            separatorView.setVisibility(View.VISIBLE);
        }

        category = item;
        titleView.setText(item.getDisplayTitle());

        if(showIcon) {
            iconView.setVisibility(View.VISIBLE);
            // The category resolves its own icon resource id from these resources.
            iconView.setImageResource(item.getIconResourceId(iconView.getResources()));
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The forward arrow appears only for categories that have children.
        if(item.hasChildren()) {
            forwardIcon.setVisibility(View.VISIBLE);
        } else {
            forwardIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Adds no methods; it gives the base adapter's click listener a category-specific name.
     */
    public interface Listener extends BaseListAdapter.OnItemClickListener<Category> {
    }
}

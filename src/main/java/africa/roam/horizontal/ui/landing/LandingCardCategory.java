/*
 * Card that shows categories as a grid of tappable tiles, with a more/less toggle and a view-all
 * link, and reports choices to a Listener. The loader shows until setCategories is called. Each
 * call rebuilds every tile and applies the collapsed or expanded limit. It also registers a layout
 * listener that sizes each tile to a third of the grid width.
 */
package africa.roam.horizontal.ui.landing;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.categories.Category;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public class LandingCardCategory extends LandingCard {

    /**
     * Null means the categories have not been supplied yet, which keeps the loader up through
     * showLoading; setCategories replaces null with an empty list.
     */
    private ArrayList<Category> categories;
    private FlexboxLayout categoriesLayout;
    private Listener listener;
    private TextView toggleView;
    /**
     * Collapsed by default; ExpandToggleListener flips this value.
     */
    private boolean expanded = false;

    public LandingCardCategory(Context context) {
        super(context);
    }

    public LandingCardCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandingCardCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Collapsed shows the first six tiles and expanded shows all of them. E.g. with ten tiles
     * collapsed, indices 0 to 5 are visible and 6 to 9 are gone. Requires categories to be
     * non-null.
     */
    private void applyExpandedState() {
        int limit = expanded ? categories.size() : 6;
        for (int i = 0; i < categoriesLayout.getChildCount(); i++) {
            View view = categoriesLayout.getChildAt(i);
            if (i < limit) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getViewResId() {
        return R.layout.landing_card_categories;
    }

    /**
     * Runs after the base init, so categoriesLayout is still unbound during the base's first
     * populateView.
     */
    @Override
    protected void init() {
        super.init();
        categoriesLayout = (FlexboxLayout) findViewById(R.id.flex_categories);
        toggleView = (TextView) findViewById(R.id.text_view_changer);
        toggleView.setOnClickListener(new ExpandToggleListener());
        findViewById(R.id.text_view_all).setOnClickListener(new ViewAllClickListener());
        // Resolves through the overridden setTitle(String).
        setTitle(R.string.title_category);
    }

    /**
     * The null check also covers the call made during base construction, when categoriesLayout has
     * not been bound yet. With a list, all old tiles are dropped and rebuilt in list order.
     */
    @Override
    public void populateView() {
        super.populateView();
        if (categories != null) {
            categoriesLayout.removeAllViews();
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                // Inflated without a parent, so the FlexboxLayout supplies its own layout params
                // on addView; CategoryLayoutListener later casts these.
                LinearLayout categoryView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.element_landing_category, null);
                TextView titleView = (TextView) categoryView.findViewById(R.id.text_category_title);
                ImageView iconView = (ImageView) categoryView.findViewById(R.id.image_category);
                titleView.setText(category.getTitle());
                iconView.setImageResource(category.getIconResourceId(getContext().getResources()));
                categoryView.setOnClickListener(new CategoryClickListener(category));
                categoriesLayout.addView(categoryView);
            }
            applyExpandedState();
            categoriesLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CategoryLayoutListener());
        }
    }

    /**
     * A null list becomes an empty one, which ends the loading state and leaves an empty grid.
     */
    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories != null ? categories : new ArrayList<Category>();
        populateView();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the base version, this always shows the title, even when it is empty.
     */
    @Override
    public void setTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.text_card_title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * The loader stays up only until setCategories has been called once.
     */
    @Override
    public boolean showLoading() {
        return categories == null;
    }

    private class CategoryClickListener implements OnClickListener {

        private Category category;

        public CategoryClickListener(Category category) {
            this.category = category;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCategorySelected(category);
            }
        }
    }

    private class CategoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private void unregisterSelf() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }

        /**
         * Width is only known after layout. Each tile gets a third of the grid's measured width,
         * giving three tiles per row, so six collapsed tiles fill two rows; e.g. a 900px grid
         * gives 300px tiles. With no children yet, it does nothing and waits for a later layout.
         */
        @Override
        public void onGlobalLayout() {
            if (categoriesLayout.getChildCount() > 0) {
                int width = categoriesLayout.getMeasuredWidth() / 3;
                unregisterSelf();
                for (int i = 0; i < categoriesLayout.getChildCount(); i++) {
                    View view = categoriesLayout.getChildAt(i);
                    FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                    params.width = width;
                    view.setLayoutParams(params);
                }
            }
        }
    }

    private class ExpandToggleListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The label is chosen from the state before the flip: going from collapsed to expanded
            // sets the "less" text, and going back sets "more".
            int textResId = expanded ? R.string.text_view_more : R.string.text_view_less;
            expanded = !expanded;
            toggleView.setText(textResId);
            applyExpandedState();
        }
    }

    private class ViewAllClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCategoryViewAllClicked();
            }
        }
    }

    public interface Listener {
        public void onCategorySelected(Category category);

        public void onCategoryViewAllClicked();
    }
}

/*
 * Base for the landing-screen cards. Each card inflates a shared frame that holds a title row, a
 * content wrapper, a loader and an error panel, then places a subclass's content inside the
 * wrapper. Every constructor runs init, which binds the frame, adds content from getViewResId or
 * getView, and calls populateView. Because of this, subclass overrides of these methods run before
 * the subclass's own field initialisers. switchViews decides whether the content, the loader or
 * the error panel shows, using one-shot flags plus the showLoading and showError hooks. Tapping
 * the error panel retries and flips the card to the loader.
 */
package africa.roam.horizontal.ui.landing;

import africa.roam.horizontal.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.HashMap;

public abstract class LandingCard extends LinearLayout {

    public final static String TAG_ACTION_DATA_SAVER        = "action_data_saver";
    public final static String TAG_ACTION_LOGIN_REGISTER    = "action_login_register";
    public final static String TAG_ACTION_UPGRADE           = "action_upgrade";
    public final static String TAG_CATEGORIES               = "categories";
    public final static String TAG_LISTING_FEATURED         = "listing_featured";
    public final static String TAG_LISTING_SAVED_ADS        = "listing_saved_ads";
    public final static String TAG_SEARCH                   = "search";

    /**
     * Starts at -1 until a caller assigns a value; the card only stores it and returns it.
     */
    private int importance = -1;
    /**
     * One-shot requests: switchViews reads both flags and then clears them, so each setShowError
     * or setShowLoading call affects only the next switch.
     */
    private boolean errorShown, loadingShown;
    private FrameLayout contentWrapper;
    private TextView titleView;
    private CardView errorView, loaderView;

    public LandingCard(Context context) {
        super(context);
        init();
    }

    public LandingCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LandingCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getImportance() {
        return importance;
    }

    /**
     * Fallback content, used only when getViewResId returns 0 or less; returning null leaves the
     * content wrapper empty.
     */
    protected View getView() {
        return null;
    }

    protected abstract int getViewResId();

    /**
     * The frame must be inflated before bindViews can find its children. populateView comes last
     * so that the first switchViews sees bound views.
     */
    protected void init() {
        errorShown = false;
        loadingShown = false;
        inflate(getContext(), R.layout.view_landing_card, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bindViews();
        populateView();
    }

    protected void onRetryClick(String cardTag) {

    }

    /**
     * The default only picks the visible panel; subclasses that rebuild their content call this
     * first.
     */
    protected void populateView() {
        switchViews();
    }

    public void refresh() {

    }

    public void redraw() {

    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setShowError(boolean error) {
        this.errorShown = error;
    }

    public void setShowLoading(boolean loading) {
        this.loadingShown = loading;
    }

    /**
     * Checked on every switchViews in addition to the one-shot flag; returning false means the
     * error panel shows only when requested through setShowError.
     */
    public boolean showError() {
        return false;
    }

    public boolean showLoading() {
        return false;
    }

    public void setTitle(int titleResId) {
        setTitle(getContext().getString(titleResId));
    }

    /**
     * A null or empty title hides the title row instead of showing blank text.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

    }

    /**
     * Loading wins over error: if both are requested, the loader shows and the content and error
     * panel are hidden. E.g. loadingShown false, showLoading() false and errorShown true give
     * content GONE, error VISIBLE, loader GONE.
     */
    protected void switchViews() {
        int contentVisibility = View.VISIBLE;
        int errorVisibility = View.GONE;
        int loaderVisibility = View.GONE;
        if (loadingShown || showLoading()) {
            loaderVisibility = View.VISIBLE;
            contentVisibility = View.GONE;
            errorVisibility = View.GONE;
        } else if(errorShown || showError()) {
            errorVisibility = View.VISIBLE;
            contentVisibility = View.GONE;
            loaderVisibility = View.GONE;
        }
        loaderView.setVisibility(loaderVisibility);
        contentWrapper.setVisibility(contentVisibility);
        errorView.setVisibility(errorVisibility);
        // Clearing the flags here makes them single-use, so a later switch falls back to the
        // showLoading and showError hooks.
        loadingShown = false;
        errorShown = false;
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.text_title);
        contentWrapper = (FrameLayout) findViewById(R.id.layout_content_wrapper);
        loaderView = (CardView) findViewById(R.id.layout_loader);
        errorView = (CardView) findViewById(R.id.layout_error);
        // A positive layout id wins; getView is consulted only when there is none.
        if (getViewResId() > 0) {
            LayoutInflater.from(getContext()).inflate(getViewResId(), contentWrapper);
        } else if (getView() != null) {
            contentWrapper.addView(getView());
        }
        // Only the error panel responds to a tap with a retry.
        errorView.setOnClickListener(new RetryClickListener());
    }

    private class RetryClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Needs a tag set on the card, because its string form is passed on. After notifying,
            // the card shows the loader until a later switch changes it.
            onRetryClick(getTag().toString());
            loadingShown = true;
            switchViews();
        }
    }

    /**
     * Each constant carries its card tag, the category slug sent as a filter, a title string
     * resource and an importance value.
     */
    public enum CategoryListing {
        ELECTRONICS("listing_electronics", "electronics", R.string.text_title_landing_electronics, 10),
        HOME_GARDEN("listing_home_garden", "home-garden-kids", R.string.text_title_landing_home_garden, 25),
        FASHION("listing_fashion", "fashion-beauty", R.string.text_title_landing_fashion, 15),
        LEISURE("listing_leisure", "leisure-sports-travel", R.string.text_title_landing_leisure, 35);

        private String mCategorySlug, mTag;
        private int mImportance, mTitleResId;

        CategoryListing(String tag, String categorySlug, int titleResId, int importance) {
            this.mTag = tag;
            this.mCategorySlug = categorySlug;
            this.mTitleResId = titleResId;
            this.mImportance = importance;
        }

        /**
         * Linear scan over the four constants; returns null when no tag matches, including for a
         * null tag.
         */
        public static CategoryListing getByTag(String tag) {
            for (CategoryListing listing : values()) {
                if (listing.getTag().equals(tag)) {
                    return listing;
                }
            }
            return null;
        }

        public String getCategorySlug() {
            return mCategorySlug;
        }

        /**
         * Builds a new map on each call, so callers may change it freely; e.g. ELECTRONICS gives
         * {category=electronics, limit=10}. The limit is 10 for every constant and does not follow
         * importance.
         */
        public HashMap<String, String> getFilters() {
            HashMap<String, String> filters = new HashMap<String, String>();
            filters.put("category", mCategorySlug);
            filters.put("limit", Integer.toString(10));
            return filters;
        }

        public int getImportance() {
            return mImportance;
        }

        public String getTag() {
            return mTag;
        }

        public int getTitleResId() {
            return mTitleResId;
        }

    }

}

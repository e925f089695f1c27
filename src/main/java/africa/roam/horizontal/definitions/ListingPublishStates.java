/*
 * Each state pairs its API filter segment with three string resources: a title and an info title
 * and description. getTitle resolves the title through a Context, while the info getters return
 * raw resource ids for the caller to resolve.
 */
package africa.roam.horizontal.definitions;

import africa.roam.horizontal.R;

import android.content.Context;

/**
 * The states a user's own listings are listed by. The filter string is the path segment after
 * v2/user/listings/.
 */
public enum ListingPublishStates {
    ONLINE("online", R.string.title_listing_state_online, R.string.info_title_listing_state_online,
            R.string.info_description_listing_state_online),
    /**
     * The filter segment is hyphenated, "awaiting-approval", so it is not simply the constant's
     * name in lower case.
     */
    AWAITING_APPROVAL("awaiting-approval", R.string.title_listing_state_awaiting_approval,
            R.string.info_title_listing_state_awaiting_approval, R.string.info_description_listing_state_awaiting_approval),
    REJECTED("rejected", R.string.title_listing_state_rejected, R.string.info_title_listing_state_rejected,
            R.string.info_description_listing_state_rejected);

    /**
     * The path segment used for filtering; each constant has a distinct value.
     */
    private final String filterString;
    private final int titleResId;
    private final int infoTitleResId;
    private final int infoDescriptionResId;

    ListingPublishStates(String filterString, int titleResId, int infoTitleResId, int infoDescriptionResId) {
        this.filterString = filterString;
        this.titleResId = titleResId;
        this.infoTitleResId = infoTitleResId;
        this.infoDescriptionResId = infoDescriptionResId;
    }

    public String getFilterString() {
        return filterString;
    }

    /**
     * The only getter that returns text; it needs a Context to resolve the resource.
     */
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    /**
     * Returns a resource id, not text, despite the getter's name.
     */
    public int getInfoTitle() {
        return infoTitleResId;
    }

    public int getInfoDescription() {
        return infoDescriptionResId;
    }

    /**
     * Returns the same drawable for every state; the state itself is not consulted.
     */
    public int getNoResultsImageResId() {
        return R.drawable.image_no_results_listings;
    }
}

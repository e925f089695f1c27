package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.utils.DialogUtil;

/**
 * One listing fetched for a screen that shows progress meanwhile. A failure closes the screen
 * after its error; a success hands the listing on.
 */
abstract class ListingFetchResponse extends ApiResponse {
    private BaseActivity activity;

    ListingFetchResponse(BaseActivity activity) {
        super(activity.getBaseContext());
        this.activity = activity;
    }

    protected abstract void onListing(Listing listing);

    @Override
    public void onFail() {
        super.onFail();
        activity.hideProgress();

        if (shouldShowError()) {
            activity.showError(getErrorMessage(), new DialogUtil.FinishActivityListener(activity));
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        activity.hideProgress();

        onListing(Listing.fromApi(getDataHelper().getObject("listing")));
    }
}

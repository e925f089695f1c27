/*
 * Wraps the update response for subscribers. isSuccess reads the response metadata, while
 * getListingId and getListing both read the listing from the response data, so both need that data
 * to be present.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;

public class ListingsUpdateFinished {
    private SingleListingResponseWrapper response;

    public ListingsUpdateFinished(SingleListingResponseWrapper response) {
        this.response = response;
    }

    public boolean isSuccess() { return response.getMeta().isSuccess(); }

    public long getListingId() {
        return response.getData().getId();
    }

    public Listing getListing() {
        return response.getData();
    }

    public SingleListingResponseWrapper getResponse() { return response; }
}

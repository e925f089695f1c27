/*
 * Event posted by FavouriteDelete on success, holding the response wrapper the job read back after
 * the call.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.FavouriteResponseWrapper;

public class FavouriteDeleteFinished {

    private FavouriteResponseWrapper response;

    public FavouriteDeleteFinished(FavouriteResponseWrapper response) {
        this.response = response;
    }
}

/*
 * Success event from FavouriteSave that keeps the response wrapper the job read back after the
 * save call.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.FavouriteResponseWrapper;

public class FavouriteSaveFinished {

    private FavouriteResponseWrapper response;

    public FavouriteSaveFinished(FavouriteResponseWrapper response) {
        this.response = response;
    }
}

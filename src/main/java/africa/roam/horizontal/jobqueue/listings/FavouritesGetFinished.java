/*
 * Success event from FavouritesGet; it wraps the favourites response and exposes only its listing
 * data.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.FavouritesResponseWrapper;
import africa.roam.horizontal.objects.listings.Listing;

import java.util.ArrayList;

public class FavouritesGetFinished {

    private FavouritesResponseWrapper response;

    public FavouritesGetFinished(FavouritesResponseWrapper response) {
        this.response = response;
    }

    /**
     * Returns null when no response was given.
     */
    public ArrayList<Listing> getListings() {
        // When a response is present, whatever getData returns, null included, is passed through
        // unchanged.
        return response != null ? response.getData() : null;
    }
}

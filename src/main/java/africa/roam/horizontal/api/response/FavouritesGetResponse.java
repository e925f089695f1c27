/*
 * On success, converts the "favourites" array into listings and passes only their ids, in response
 * order, to the settings repository through setFavouriteIds. The repository is the
 * SharedPrefsRepository built from the given context.
 */
package africa.roam.horizontal.api.response;

import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import android.content.Context;

import java.util.ArrayList;

public class FavouritesGetResponse extends ApiResponse {

    private SettingsRepository settingsRepository;

    public FavouritesGetResponse(Context context) {
        super(context);
        settingsRepository = new SharedPrefsRepository(context);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        ArrayList<Listing> favourites = Listing.fromApi(getDataHelper().getArray("favourites"));

        // Only the ids are kept. An empty array passes an empty list to setFavouriteIds.
        ArrayList<Long> favouriteIds = new ArrayList<>();
        for (Listing listing: favourites) {
            favouriteIds.add(listing.getId());
        }

        settingsRepository.setFavouriteIds(favouriteIds);
    }

}

/*
 * Builds a FavouritesResponseWrapper by setting its data to the list of Listing objects the base
 * deserializer reads when given the key name "favourites". Meta comes from getMeta.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class FavouritesResponseWrapper extends BaseResponseWrapper<ArrayList<Listing>> {

    public static class Deserializer extends BaseDeserializerVTwo<FavouritesResponseWrapper> {

        @Override
        public FavouritesResponseWrapper parse() {
            FavouritesResponseWrapper wrapper = new FavouritesResponseWrapper();
            wrapper.setData(getListings("favourites"));
            wrapper.setMeta(getMeta());
            return wrapper;
        }
    }
}

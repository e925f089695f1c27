/*
 * Builds a FavouriteResponseWrapper with the older BaseDeserializer rather than
 * BaseDeserializerVTwo. It therefore names both keys itself: the single listing from "data" and
 * the meta from "meta".
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class FavouriteResponseWrapper extends BaseResponseWrapper<Listing> {

    public static class Deserializer extends BaseDeserializer<FavouriteResponseWrapper> {

        @Override
        public FavouriteResponseWrapper parse() {
            FavouriteResponseWrapper wrapper = new FavouriteResponseWrapper();
            wrapper.setData(getSingleListing("data"));
            wrapper.setMeta(getMeta("meta"));
            return wrapper;
        }

    }
}

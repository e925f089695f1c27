/*
 * Builds a ListingsResponseWrapper by setting meta from getMeta. Its data is the list of Listing
 * objects the base deserializer reads when given the key name "listings".
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class ListingsResponseWrapper extends BaseResponseWrapper<ArrayList<Listing>> {

    public static class Deserializer extends BaseDeserializerVTwo<ListingsResponseWrapper> {

        @Override
        public ListingsResponseWrapper parse() {
            ListingsResponseWrapper wrapper = new ListingsResponseWrapper();
            wrapper.setMeta(getMeta());
            wrapper.setData(getListings("listings"));
            return wrapper;
        }
    }
}

/*
 * Builds a LandingListingsResponseWrapper whose data is a map from strings to lists of listings.
 * The base deserializer builds that map when given the key name "categories", and meta comes from
 * getMeta.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class LandingListingsResponseWrapper extends BaseResponseWrapper<HashMap<String, ArrayList<Listing>>> {

    public static class Deserializer extends BaseDeserializerVTwo<LandingListingsResponseWrapper> {
        @Override
        public LandingListingsResponseWrapper parse() {
            LandingListingsResponseWrapper wrapper = new LandingListingsResponseWrapper();
            wrapper.setMeta(getMeta());
            wrapper.setData(getLandingListing("categories"));
            return wrapper;
        }
    }
}

/*
 * Builds a ListingImagesResponseWrapper by setting meta from getMeta. Its data is the list of
 * ListingImage objects the base deserializer reads when given the key name "files".
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class ListingImagesResponseWrapper extends BaseResponseWrapper<ArrayList<ListingImage>> {


    public static class Deserializer extends BaseDeserializerVTwo<ListingImagesResponseWrapper> {
        @Override
        public ListingImagesResponseWrapper parse() {
            ListingImagesResponseWrapper wrapper = new ListingImagesResponseWrapper();
            wrapper.setMeta(getMeta());
            wrapper.setData(getListingImages("files"));
            return wrapper;
        }
    }
}

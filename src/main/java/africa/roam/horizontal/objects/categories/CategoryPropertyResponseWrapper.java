/*
 * Wraps the list of Field definitions for a category. Its Deserializer reads the response meta and
 * then the fields under the "listing_fields" key.
 */
package africa.roam.horizontal.objects.categories;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;
import africa.roam.horizontal.objects.lookups.Field;

import java.util.ArrayList;

public class CategoryPropertyResponseWrapper extends BaseResponseWrapper<ArrayList<Field>> {


    public static class Deserializer extends BaseDeserializerVTwo<CategoryPropertyResponseWrapper> {

        @Override
        public CategoryPropertyResponseWrapper parse() {
            CategoryPropertyResponseWrapper responseWrapper = new CategoryPropertyResponseWrapper();
            responseWrapper.setMeta(getMeta());
            // The key is listing_fields even though the wrapper is named for category properties.
            responseWrapper.setData(getFieldList("listing_fields"));
            return responseWrapper;
        }
    }

}

/*
 * Wraps the sponsors attached to categories as a list of CategorySponsor. Its Deserializer sets
 * the meta from the response and the data from the "category_sponsors" key.
 */
package africa.roam.horizontal.objects.categories;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class CategorySponsorResponseWrapper extends BaseResponseWrapper<ArrayList<CategorySponsor>> {


    public static class Deserializer extends BaseDeserializerVTwo<CategorySponsorResponseWrapper> {

        @Override
        public CategorySponsorResponseWrapper parse() {
            CategorySponsorResponseWrapper responseWrapper = new CategorySponsorResponseWrapper();
            responseWrapper.setMeta(getMeta());
            // getCategorySponsors builds the CategorySponsor list from the value under that key.
            responseWrapper.setData(getCategorySponsors("category_sponsors"));
            return responseWrapper;
        }
    }

}

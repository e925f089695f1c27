/*
 * Wraps the category list sent by the server. Its Deserializer reads the meta first and then the
 * list under the "categories" key.
 */
package africa.roam.horizontal.objects.categories;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class CategoriesResponseWrapper extends BaseResponseWrapper<ArrayList<Category>> {


    public static class Deserializer extends BaseDeserializerVTwo<CategoriesResponseWrapper> {

        @Override
        public CategoriesResponseWrapper parse() {
            CategoriesResponseWrapper responseWrapper = new CategoriesResponseWrapper();
            responseWrapper.setMeta(getMeta());
            // The second argument, false, is passed straight to getCategoryList, which decides
            // what it controls.
            responseWrapper.setData(getCategoryList("categories", false));
            return responseWrapper;
        }
    }

}

/*
 * Builds a CategoryLimitResponseWrapper from a server response. Its data is the category limit the
 * base deserializer reads when given the key name "category_limit", and its meta comes from
 * getMeta. The order of the two setters carries no dependency.
 */
package africa.roam.horizontal.objects.categorylimit;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class CategoryLimitResponseWrapper extends BaseResponseWrapper<CategoryLimit> {

    public static class Deserializer extends BaseDeserializerVTwo<CategoryLimitResponseWrapper>{

        @Override
        public CategoryLimitResponseWrapper parse() {
            CategoryLimitResponseWrapper wrapper = new CategoryLimitResponseWrapper();
            wrapper.setData(getCategoryLimit("category_limit"));
            wrapper.setMeta(getMeta());
            return wrapper;
        }

    }
}

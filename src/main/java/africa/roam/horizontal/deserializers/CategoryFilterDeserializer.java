/*
 * Builds a CategoryFilter from the property, state and type fields; a missing state falls back to
 * OPEN and a missing type to UNKNOWN.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.categories.CategoryFilter;

public class CategoryFilterDeserializer extends BaseDeserializer<CategoryFilter> {

    @Override
    public CategoryFilter parse() {
        CategoryFilter categoryFilter = new CategoryFilter();
        categoryFilter.setProperty(getString("property"));
        categoryFilter.setState(getFilterState("state"));
        categoryFilter.setType(getFieldType("type"));
        return categoryFilter;
    }

}

package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.categories.Category;

import java.util.ArrayList;

/**
 * Matches all fields being passed to Category objects
 */
public class CategoryDeserializer extends BaseDeserializer<Category> {

    @Override
    public Category parse() {
        final Category category = new Category();
        category.setTitle(getString("title"));
        category.setSlug(getString("slug"));
        category.setSortOrder(getInt("sort_order"));
        // The id must be a number or a numeric string. Otherwise getString gives null and
        // parseLong throws NumberFormatException.
        category.setId(Long.parseLong(getString("id")));
        category.setFilters(getCategoryFilters("filters"));
        ArrayList<String> categoryProperties = getStringList("properties");
        // remove drops only the first "phone-label".
        if (categoryProperties != null && !categoryProperties.isEmpty() && categoryProperties.contains("phone-label")) {
            categoryProperties.remove("phone-label");
        }
        category.setProperties(categoryProperties);
        // Last: the children are parsed by this same deserializer, which leaves its root on them.
        category.setChildren(getCategoryList("children", false));
        return category;
    }
}

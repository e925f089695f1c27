/*
 * Builds a CategoryProperty from three keys: bias as a list of strings, id as a string, and
 * properties as a list of fields read through getFieldList with its flag set to false.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.categories.CategoryProperty;

/**
 * Deserialize the CategoryProperty object coming from the API
 *
 */

public class CategoryPropertyDeserializer extends BaseDeserializer<CategoryProperty> {
    @Override
    public CategoryProperty parse() {
        CategoryProperty categoryProperty = new CategoryProperty();
        categoryProperty.setBias(getStringList("bias"));
        categoryProperty.setId(getString("id"));
        categoryProperty.setProperties(getFieldList("properties", false));
        return categoryProperty;
    }
}

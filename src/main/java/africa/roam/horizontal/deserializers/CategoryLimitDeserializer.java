/*
 * Builds a CategoryLimit by reading the action, link, limited, title, message and label keys
 * through the getters inherited from BaseDeserializer and passing each to the matching setter.
 * action is read as an int and limited as a boolean.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.categorylimit.CategoryLimit;

/**
 * Deserialize the CategoryLimit object coming from the API
 *
 */

public class CategoryLimitDeserializer extends BaseDeserializer<CategoryLimit> {
    @Override
    public CategoryLimit parse() {
        CategoryLimit categoryLimit = new CategoryLimit();
        categoryLimit.setAction(getInt("action"));
        categoryLimit.setLink(getString("link"));
        categoryLimit.setLimited(getBoolean("limited"));
        categoryLimit.setTitle(getString("title"));
        categoryLimit.setMessage(getString("message"));
        categoryLimit.setLabel(getString("label"));
        return categoryLimit;
    }
}

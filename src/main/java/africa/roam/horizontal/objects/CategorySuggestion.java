/*
 * fromApi turns each object in the JSON array into a suggestion, reading its "title" string and
 * passing its "category" object to Category.fromApi.
 */
package africa.roam.horizontal.objects;

import africa.roam.horizontal.objects.categories.Category;
import africa.roam.networking.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A category the server suggests for what the user typed, such as "iPhone" in "Mobile Phones".
 */
public class CategorySuggestion {
    /**
     * Set only inside fromApi and without setters, so a suggestion cannot change after parsing.
     */
    private String mTitle;
    private Category mCategory;

    public static ArrayList<CategorySuggestion> fromApi(JSONArray jsonArray) {
        // JsonHelper.loop passes each array element to getItem, and the list it returns is what
        // this method returns.
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<CategorySuggestion>() {
            @Override
            public CategorySuggestion getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                CategorySuggestion suggestion = new CategorySuggestion();
                suggestion.mTitle = json.getString("title");
                // The nested "category" object is parsed by Category's own fromApi.
                suggestion.mCategory = Category.fromApi(json.getObject("category"));

                return suggestion;
            }
        });
    }

    public String getTitle() {
        return mTitle;
    }

    public Category getCategory() {
        return mCategory;
    }
}

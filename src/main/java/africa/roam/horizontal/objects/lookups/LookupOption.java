/*
 * Turns the server's dependent property options into objects, then into rows a select field can
 * show. fromApi runs each array element through JsonHelper.loop and copies six string keys into a
 * new LookupOption through its setters. asFieldSelectOptions later maps these options to
 * FieldSelectOption rows, and in that step only the slug and title are carried over.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.networking.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A property option that depends on the option picked in a parent field, such as a car model
 * of a make. Parent and children are named by slug and group.
 */
public class LookupOption {
    /**
     * The group this option belongs to; mParentGroup and mParentSlug name the parent option it
     * hangs under, and mChildrenGroup names the group of its dependents.
     */
    private String mGroup;
    private String mSlug;
    private String mTitle;
    private String mParentSlug;
    private String mParentGroup;
    private String mChildrenGroup;

    /**
     * Reads the keys LookupOptionDeserializer reads.
     */
    public static ArrayList<LookupOption> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<LookupOption>() {
            @Override
            public LookupOption getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                LookupOption option = new LookupOption();
                option.setGroup(json.getString("group"));
                option.setSlug(json.getString("slug"));
                option.setTitle(json.getString("title"));
                option.setParentSlug(json.getString("parent_slug"));
                option.setParentGroup(json.getString("parent_group"));
                option.setChildrenGroup(json.getString("children_group"));

                return option;
            }
        });
    }

    /**
     * The options as select options, the slug serving as id.
     */
    public static ArrayList<FieldSelectOption> asFieldSelectOptions(ArrayList<LookupOption> lookupOptions) {
        // Expects a non-null list, since the loop below dereferences it; the output keeps the
        // input order.
        ArrayList<FieldSelectOption> options = new ArrayList<>();

        for (LookupOption lookupOption : lookupOptions) {
            FieldSelectOption option = new FieldSelectOption();
            // The slug serves as both id and slug, so FieldSelectOption.is matches the slug either
            // way. Because FieldSelectOption equality and hash go by id, two lookups with the same
            // slug count as one option.
            option.setId(lookupOption.mSlug);
            option.setSlug(lookupOption.mSlug);
            option.setTitle(lookupOption.mTitle);
            options.add(option);
        }

        return options;
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setParentSlug(String parentSlug) {
        mParentSlug = parentSlug;
    }

    public void setParentGroup(String parentGroup) {
        mParentGroup = parentGroup;
    }

    public void setChildrenGroup(String childrenGroup) {
        mChildrenGroup = childrenGroup;
    }
}

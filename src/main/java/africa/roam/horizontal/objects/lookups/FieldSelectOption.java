package africa.roam.horizontal.objects.lookups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An option of a select field: its id, title and slug.
 */
public class FieldSelectOption extends BaseFieldSelectOption<String> {
    private String mSlug;

    /**
     * Builds one option per entry of the options map (id to title), with the slug the slugs map
     * holds under the same id. A null options map gives no options.
     */
    public static ArrayList<FieldSelectOption> fromApi(HashMap<String, Object> options, HashMap<String, Object> slugs) {
        ArrayList<FieldSelectOption> result = new ArrayList<>();

        if (options != null) {
            for (Map.Entry<String, Object> entry : options.entrySet()) {
                FieldSelectOption option = new FieldSelectOption();
                option.setId(entry.getKey());
                option.setTitle(entry.getValue() != null ? entry.getValue().toString() : null);
                if (slugs != null && slugs.get(entry.getKey()) != null) {
                    option.setSlug(slugs.get(entry.getKey()).toString());
                }
                result.add(option);
            }
        }

        return result;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    /**
     * A value stands for this option when it is its id or its slug.
     */
    @Override
    public boolean is(String value) {
        return value != null && (value.equals(getId()) || value.equals(mSlug));
    }

    /**
     * Options are equal when their ids are, so a list holds each option once.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof FieldSelectOption && String.valueOf(getId()).equals(String.valueOf(((FieldSelectOption) other).getId()));
    }

    @Override
    public int hashCode() {
        return String.valueOf(getId()).hashCode();
    }

    @Override
    public String toString() {
        return "FieldSelectOption{" +
                "mSlug='" + mSlug + '\'' +
                "} " + super.toString();
    }
}

package africa.roam.horizontal.objects.categories;

import africa.roam.horizontal.R;
import africa.roam.horizontal.comparators.CategoriesComparator;
import africa.roam.networking.JsonHelper;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A listing category, with its subcategories, its filters and the names of the properties a
 * listing in it has. Stored as JSON in the categories file and parcelled between screens.
 */
public class Category implements Parcelable, Comparable<Category> {
    private long mId;
    private String mTitle;
    private String mSlug;
    private int mSortOrder;
    private ArrayList<Category> mChildren;
    private ArrayList<CategoryFilter> mFilters;
    private ArrayList<String> mProperties;

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public Category() {
    }

    protected Category(Parcel in) {
        mId = in.readLong();
        mTitle = in.readString();
        mSlug = in.readString();
        mSortOrder = in.readInt();
        mChildren = in.createTypedArrayList(Category.CREATOR);
        mFilters = in.createTypedArrayList(CategoryFilter.CREATOR);
        mProperties = in.createStringArrayList();
    }

    /**
     * Sorted like the job path's CategoryDeserializer, by sort order. Never null.
     */
    public static ArrayList<Category> fromApi(JSONArray jsonArray) {
        ArrayList<Category> categories = JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<Category>() {
            @Override
            public Category getItem(JSONObject jsonObject) {
                return Category.fromApi(jsonObject);
            }
        });

        if (categories == null) {
            categories = new ArrayList<>();
        }
        Collections.sort(categories, new CategoriesComparator());

        return categories;
    }

    /**
     * Reads the keys CategoryDeserializer reads, and drops the first "phone-label" property as it
     * does.
     */
    public static Category fromApi(JSONObject jsonObject) {
        JsonHelper json = new JsonHelper(jsonObject);

        Category category = new Category();
        category.setId(json.getLong("id"));
        category.setTitle(json.getString("title"));
        category.setSlug(json.getString("slug"));
        category.setSortOrder(json.getInt("sort_order"));
        category.setChildren(fromApi(json.getArray("children")));
        category.setFilters(CategoryFilter.fromApi(json.getArray("filters")));

        ArrayList<String> properties = json.getStringList("properties");
        if (properties != null) {
            properties.remove("phone-label");
        }
        category.setProperties(properties);

        return category;
    }

    /**
     * Categories sort by title, ignoring case.
     */
    @Override
    public int compareTo(Category other) {
        return String.valueOf(mTitle).compareToIgnoreCase(String.valueOf(other.mTitle));
    }

    /**
     * This category when its slug matches, else the first match in its subtree, else null.
     */
    public Category getBySlug(String slug) {
        if (mSlug != null && mSlug.equals(slug)) {
            return this;
        }

        if (mChildren != null) {
            for (Category child : mChildren) {
                Category result = child.getBySlug(slug);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    public ArrayList<Category> getChildren() {
        return mChildren;
    }

    public String getDisplayTitle() {
        return mTitle;
    }

    public ArrayList<CategoryFilter> getFilters() {
        return mFilters;
    }

    /**
     * The drawable named ic_category_ and the slug, with "-" as "_", else ic_category_default.
     */
    public int getIconResourceId(Resources resources) {
        int resId = 0;
        if (mSlug != null) {
            resId = resources.getIdentifier("ic_category_" + mSlug.replace('-', '_'), "drawable",
                    resources.getResourcePackageName(R.drawable.ic_category_default));
        }

        return resId != 0 ? resId : R.drawable.ic_category_default;
    }

    public long getId() {
        return mId;
    }

    public String getSlug() {
        return mSlug;
    }

    public int getSortOrder() {
        return mSortOrder;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean hasChildren() {
        return mChildren != null && !mChildren.isEmpty();
    }

    /**
     * A listing can be posted in a category that has properties, or in one of its subcategories.
     */
    public boolean isCreatable() {
        if (mProperties != null && !mProperties.isEmpty()) {
            return true;
        }

        if (mChildren != null) {
            for (Category child : mChildren) {
                if (child.isCreatable()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Drops the subcategories whose ids are ignored, at every depth. Returns false when this
     * category's own id is ignored, that is when it is not to be kept.
     */
    public boolean remove(Long[] ignoreIds) {
        if (Arrays.asList(ignoreIds).contains(mId)) {
            return false;
        }

        if (mChildren != null) {
            ArrayList<Category> kept = new ArrayList<>();
            for (Category child : mChildren) {
                if (child.remove(ignoreIds)) {
                    kept.add(child);
                }
            }
            mChildren = kept;
        }

        return true;
    }

    public void setChildren(ArrayList<Category> children) {
        mChildren = children;
    }

    public void setFilters(ArrayList<CategoryFilter> filters) {
        mFilters = filters;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setProperties(ArrayList<String> properties) {
        mProperties = properties;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    /**
     * A null order (a missing key on the Gson path) gives 0.
     */
    public void setSortOrder(Integer sortOrder) {
        mSortOrder = sortOrder != null ? sortOrder : 0;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mTitle);
        dest.writeString(mSlug);
        dest.writeInt(mSortOrder);
        dest.writeTypedList(mChildren);
        dest.writeTypedList(mFilters);
        dest.writeStringList(mProperties);
    }
}

/*
 * Holds one purchasable product parsed from API JSON and shaped into a parent-child tree, with a
 * Type giving its priority tier. fromApi(JSONArray) first builds a flat list through
 * fromApi(JSONObject), then moves each product with a non-zero parent id under its parent, so only
 * top-level products are returned. The same fields travel between components through the Parcel
 * methods, which must write and read them in one fixed order. compareTo orders products by price
 * alone.
 */
package africa.roam.horizontal.objects.product;

import africa.roam.horizontal.R;
import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product implements Parcelable, Comparable<Product> {

    private String mSlug;

    /**
     * Product tiers, each carrying the numeric id the API sends, a colour resource, a
     * listing-priority string, an analytics string and whether it has a preview. setType(int)
     * matches on the id field, while the Parcel methods store the ordinal, so reordering the
     * constants changes how parcelled products read back even when the ids stay the same.
     */
    public enum Type {
        NORMAL(1, R.color.colorPrimary, "default", "normal", true),
        SILVER(2, R.color.priority_silver, "silver", "silver", true),
        GOLD(3, R.color.priority_gold, "gold", "gold", true),
        BOOST(4, R.color.colorPrimary, "boost", "boost", false);

        private int mId;
        private int mColourResId;
        private String mListingPriority;
        private String mAnalyticsValue;
        private boolean mHasPreview;

        Type(int id, int colourResId, String listingPriority, String analyticsValue, boolean hasPreview) {
            mId = id;
            mColourResId = colourResId;
            mListingPriority = listingPriority;
            mAnalyticsValue = analyticsValue;
            mHasPreview = hasPreview;
        }

        public int getId() {
            return mId;
        }

        public String getAnalyticsValue() {
            return mAnalyticsValue;
        }

        public String getListingPriority() {
            return mListingPriority;
        }

        public int getColourResId() {
            return mColourResId;
        }

        public boolean hasPreview() {
            return mHasPreview;
        }
    }

    private long mId;
    private String mTitle;
    private String mDescription;
    private String mLifetime;
    private float mPrice;
    private String mPriceFormatted;
    private long mSortOrder;
    private Product.Type mType;
    /**
     * Zero marks a top-level product; fromApi(JSONArray) uses any other value to file this product
     * under the product with that id.
     */
    private long mParentId;
    /**
     * Null until fromApi(JSONArray) finds children for this product; hasChildren treats null and
     * an empty list alike.
     */
    private ArrayList<Product> mChildren;

    public Product() {
    }

    public ArrayList<Product> getChildren() {
        return mChildren;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getId() {
        return mId;
    }

    public String getLifetime() {
        return mLifetime;
    }

    public long getParentId() {
        return mParentId;
    }

    public float getPrice() {
        return mPrice;
    }

    public String getPriceFormatted() {
        return mPriceFormatted;
    }

    public long getSortOrder() {
        return mSortOrder;
    }

    public String getTitle() {
        return mTitle;
    }

    public Type getType() {
        return mType;
    }

    public boolean hasChildren() {
        return mChildren != null && mChildren.size() > 0;
    }

    public String getSlug() {
        return mSlug;
    }

    /* Setters */

    public void setChildren(ArrayList<Product> children) {
        mChildren = children;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setLifetime(String lifetime) {
        mLifetime = lifetime;
    }

    public void setParentId(long parentId) {
        mParentId = parentId;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    public void setPriceFormatted(String priceFormatted) {
        mPriceFormatted = priceFormatted;
    }

    public void setSortOrder(long sortOrder) {
        mSortOrder = sortOrder;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Picks the constant whose id equals the given number, so 3 gives GOLD. An id with no match
     * falls back to NORMAL only when no type was set before; a type already set is kept.
     */
    public void setType(int type) {
        for (Product.Type typeItem : Product.Type.values()) {
            if (typeItem.getId() == type) {
                mType = typeItem;
                break;
            }
        }

        if (mType == null) {
            mType = Product.Type.NORMAL;
        }
    }

    /**
     * Turns each JSON object into a Product, then nests children under parents. For ids 1, 2
     * (parent 1) and 3 (parent 1), the result is [1] with children [2, 3].
     */
    public static ArrayList<Product> fromApi(JSONArray jsonArray) {
        ArrayList<Product> products = JsonHelper.loop(jsonArray, new JsonHelper.LoopListener() {
            @Override
            public Object getItem(JSONObject jsonObject) {
                return Product.fromApi(jsonObject);
            }
        });

        // Groups every product with a non-zero parent id under that parent id, and also collects
        // them in children so they can be dropped from the top level afterwards.
        HashMap<Long, ArrayList<Product>> childParentList = new HashMap<>();
        ArrayList<Product> children = new ArrayList<>();
        for (Product product : products) {
            if (product.getParentId() != 0) {
                children.add(product);
                ArrayList<Product> productSiblings = childParentList.get(product.getParentId());

                if (productSiblings == null) {
                    productSiblings = new ArrayList<>();
                }
                productSiblings.add(product);
                childParentList.put(product.getParentId(), productSiblings);
            }
        }

        // removeAll compares with equals, which Product does not override, so only the very
        // objects collected above are removed. A child whose parent id matches no top-level
        // product is left out of the result entirely.
        products.removeAll(children);

        // Only top-level products receive children, so a product whose parent is itself a child
        // appears nowhere in the result.
        for (Product product : products) {
            ArrayList<Product> productChildren = childParentList.get(product.getId());

            if (productChildren != null) {
                product.setChildren(productChildren);
            }
        }


        return products;
    }

    /**
     * Maps one JSON object field by field. setType runs on a fresh Product, so an unknown type
     * number becomes NORMAL.
     */
    public static Product fromApi(JSONObject jsonObject) {
        Product product = new Product();
        JsonHelper jsonHelper = new JsonHelper(jsonObject);

        product.setDescription(jsonHelper.getString("description"));
        product.setType(jsonHelper.getInt("type"));
        product.setId(jsonHelper.getLong("id"));
        product.setLifetime(jsonHelper.getString("display_lifetime"));
        product.setPrice(jsonHelper.getFloat("price"));
        product.setPriceFormatted(jsonHelper.getString("rendered_price"));
        product.setSlug(jsonHelper.getString("slug"));
        product.setSortOrder(jsonHelper.getInt("sort_order"));
        product.setTitle(jsonHelper.getString("display_title"));
        product.setParentId(jsonHelper.getLong("parent_id"));

        return product;
    }

    /* Parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; a new field has to be added
        // at the same position in both.
        dest.writeLong(this.mId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mDescription);
        dest.writeString(this.mSlug);
        dest.writeString(this.mLifetime);
        dest.writeFloat(this.mPrice);
        dest.writeString(this.mPriceFormatted);
        dest.writeLong(this.mSortOrder);
        // A null type is written as -1 and read back as null; otherwise the ordinal is written,
        // not the API id.
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
        dest.writeLong(this.mParentId);
        dest.writeTypedList(this.mChildren);
    }

    protected Product(Parcel in) {
        this.mId = in.readLong();
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        this.mSlug = in.readString();
        this.mLifetime = in.readString();
        this.mPrice = in.readFloat();
        this.mPriceFormatted = in.readString();
        this.mSortOrder = in.readLong();
        int tmpMType = in.readInt();
        this.mType = tmpMType == -1 ? null : Product.Type.values()[tmpMType];
        this.mParentId = in.readLong();
        // Children are read back through CREATOR, so nested products are rebuilt recursively.
        this.mChildren = in.createTypedArrayList(Product.CREATOR);
    }

    /**
     * Android rebuilds products through this, and the Parcel constructor also uses it to read the
     * children list.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Orders by price only, via Float.compare, so two products with the same price compare as
     * equal whatever their ids or titles.
     */
    @Override
    public int compareTo(Product product) {
        return Float.compare(this.getPrice(), product.getPrice());
    }

    @Override
    public String toString() {
        return "Product{" +
                "mId=" + mId +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mSlug='" + mSlug + '\'' +
                ", mLifetime=" + mLifetime +
                ", mPrice=" + mPrice +
                ", mPriceFormatted='" + mPriceFormatted + '\'' +
                ", mSortOrder=" + mSortOrder +
                ", mChildren=" + mChildren +
                ", mParentId=" + mParentId +
                '}';
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public void setType(Type type) {
        mType = type;
    }
}

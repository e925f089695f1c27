/*
 * Enumerates listing kinds, each bundling a numeric id, a string resource for its label, a
 * category id, an analytics source name and the image group its pictures belong to. Callers read
 * these through plain getters, and only getTypeText needs a Context, to turn the label resource
 * into text.
 */
package africa.roam.horizontal.enums;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.listings.ListingImage;
import africa.roam.horizontal.utils.VentureConstant;

import android.content.Context;

import androidx.annotation.StringRes;

public enum ListingType {
    /**
     * UNKNOWN is the fallback with id 0, category 0 and a null analytics source, so callers using
     * getAnalyticsSource must allow null.
     */
    UNKNOWN      (0, R.string.listing_type_unknown,  0,   null,               ListingImage.Group.LISTING),
    LISTING      (1, R.string.listing_type_listing,  VentureConstant.ID_CLASSIFIEDS, "listings",         ListingImage.Group.LISTING),
    /**
     * This has the same id, text and category as LISTING. Only the analytics source differs.
     */
    QUICK_LISTING(1, R.string.listing_type_listing,  VentureConstant.ID_CLASSIFIEDS, "quick_listings",   ListingImage.Group.LISTING),
    /**
     * BUSINESS shares id 1 with LISTING and QUICK_LISTING, so getId cannot tell the three apart;
     * its category id and image group differ.
     */
    BUSINESS     (1, R.string.listing_type_business, VentureConstant.ID_BUSINESS,    "business",         ListingImage.Group.BUSINESS_GALLERY);

    private int mId;
    private long mCategoryId;
    private int mTypeTextResId;
    private String mAnalyticsSource;
    private ListingImage.Group mImageGroup;

    ListingType(int id, @StringRes int typeTextResId, long categoryId, String analyticsSource, ListingImage.Group imageGroup) {
        mId = id;
        mTypeTextResId = typeTextResId;
        mCategoryId = categoryId;
        mAnalyticsSource = analyticsSource;
        mImageGroup = imageGroup;
    }

    public int getId() {
        return mId;
    }

    public long getCategoryId() {
        return mCategoryId;
    }

    public int getTypeTextResId() {
        return mTypeTextResId;
    }

    public ListingImage.Group getImageGroup() {
        return mImageGroup;
    }

    public String getAnalyticsSource() {
        return mAnalyticsSource;
    }

    /**
     * Resolves the label in the context's current locale.
     */
    public String getTypeText(Context context) {
        return context.getString(mTypeTextResId);
    }
}

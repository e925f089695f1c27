/*
 * Wraps a business listing as a selectable entry for a dynamic list, copying the id, title and
 * premium flag from a Listing and reporting a fixed item type and its title for sorting.
 */
package africa.roam.horizontal.objects.user;

import africa.roam.horizontal.objects.listings.Listing;

import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;

public class BusinessSummary extends ListItem {

    /**
     * Item type that getType reports for every business summary.
     */
    private static final int TYPE_ID_BUSINESS = 1;

    public long id;
    public String title;
    private boolean mIsSelected;
    private boolean mIsPremium;

    public BusinessSummary() {
    }

    public BusinessSummary(Listing listing) {
        this.id = listing.getId();
        this.title = listing.getTitle();
        mIsPremium = listing.isPremium();
    }

    /**
     * Sets selection from an id match and returns it. A different id clears any earlier selection,
     * so calling this on every item with one id leaves only the matching item selected.
     */
    public boolean setSelected(long id) {
        mIsSelected = false;
        if (this.id == id) {
            mIsSelected = true;
        }

        return mIsSelected;
    }

    public boolean isPremium() {
        return mIsPremium;
    }

    @Override
    public String getComparatorString() {
        return this.title;
    }

    @Override
    public int getType() {
        return TYPE_ID_BUSINESS;
    }

    /* Setters */

    public void setId(long id) {
        this.id = id;
    }

    public void setPremium(boolean premium) {
        this.mIsPremium = premium;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /* Getters */

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public String toString() {
        return "Business{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", mIsSelected=" + mIsSelected +
                ", mIsPremium=" + mIsPremium +
                "} " + super.toString();
    }
}

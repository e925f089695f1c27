package africa.roam.horizontal.objects.lookups;

import com.oneafricamedia.library.dynamiclist.interfaces.ListItem;

/**
 * An option of a select field, shown as a row of the dynamic select list (type 1).
 */
public abstract class BaseFieldSelectOption<I> extends ListItem {
    private static final int TYPE_ID_OPTION = 1;

    private I mId;
    private String mTitle;
    private boolean mSelected;

    public I getId() {
        return mId;
    }

    public void setId(I id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    /**
     * Whether this option stands for the given value, such as a stored default.
     */
    public abstract boolean is(String value);

    @Override
    public String getComparatorString() {
        return mTitle;
    }

    @Override
    public int getType() {
        return TYPE_ID_OPTION;
    }

    @Override
    public String toString() {
        return "BaseFieldSelectOption{" +
                "mId=" + mId +
                ", mTitle='" + mTitle + '\'' +
                ", mSelected=" + mSelected +
                '}';
    }
}

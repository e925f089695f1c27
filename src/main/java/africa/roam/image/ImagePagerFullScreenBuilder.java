/*
 * Holds six int resource ids for the full-screen image pager and can travel inside a Bundle
 * through Parcelable. The setters return the same object, so a caller can chain them to configure
 * it. The private constructor must read the ints in the same order that writeToParcel writes them.
 */
package africa.roam.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The resources of the full-screen pager: its layout, the ids of the pager, the scroll arrows and
 * the position text inside that layout, and the position format string (current, total).
 */
public class ImagePagerFullScreenBuilder implements Parcelable {

    /**
     * Every id starts at 0 until a setter is called. Android does not use 0 as a valid resource
     * id.
     */
    private int layoutResId;
    private int scrollLeftResId;
    private int scrollRightResId;
    private int textPositionResId;
    private int viewPagerResId;
    private int textResId;

    public ImagePagerFullScreenBuilder() {
    }

    /**
     * The read order must match writeToParcel exactly. Swapping two lines would quietly swap two
     * ids without any error.
     */
    protected ImagePagerFullScreenBuilder(Parcel in) {
        layoutResId = in.readInt();
        scrollLeftResId = in.readInt();
        scrollRightResId = in.readInt();
        textPositionResId = in.readInt();
        viewPagerResId = in.readInt();
        textResId = in.readInt();
    }

    /**
     * Android needs this static CREATOR field to rebuild the object from a Parcel, for example
     * when an activity reads its extras.
     */
    public static final Creator<ImagePagerFullScreenBuilder> CREATOR = new Creator<ImagePagerFullScreenBuilder>() {
        @Override
        public ImagePagerFullScreenBuilder createFromParcel(Parcel in) {
            return new ImagePagerFullScreenBuilder(in);
        }

        @Override
        public ImagePagerFullScreenBuilder[] newArray(int size) {
            return new ImagePagerFullScreenBuilder[size];
        }
    };

    /**
     * Returns 0 because the object writes only ints and holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the contract that the Parcel constructor reads back: layout,
        // scroll left, scroll right, position text, pager, then text.
        dest.writeInt(layoutResId);
        dest.writeInt(scrollLeftResId);
        dest.writeInt(scrollRightResId);
        dest.writeInt(textPositionResId);
        dest.writeInt(viewPagerResId);
        dest.writeInt(textResId);
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getScrollLeftResId() {
        return scrollLeftResId;
    }

    public int getScrollRightResId() {
        return scrollRightResId;
    }

    public int getTextPositionResId() {
        return textPositionResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public int getViewPagerResId() {
        return viewPagerResId;
    }

    /**
     * Returns this so calls can be chained, for example new
     * ImagePagerFullScreenBuilder().setLayoutResId(a).setViewPagerResId(b).
     */
    public ImagePagerFullScreenBuilder setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public ImagePagerFullScreenBuilder setScrollLeftResId(int scrollLeftResId) {
        this.scrollLeftResId = scrollLeftResId;
        return this;
    }

    public ImagePagerFullScreenBuilder setScrollRightResId(int scrollRightResId) {
        this.scrollRightResId = scrollRightResId;
        return this;
    }

    public ImagePagerFullScreenBuilder setTextPositionResId(int textPositionResId) {
        this.textPositionResId = textPositionResId;
        return this;
    }

    public ImagePagerFullScreenBuilder setTextResId(int textResId) {
        this.textResId = textResId;
        return this;
    }

    public ImagePagerFullScreenBuilder setViewPagerResId(int viewPagerResId) {
        this.viewPagerResId = viewPagerResId;
        return this;
    }
}

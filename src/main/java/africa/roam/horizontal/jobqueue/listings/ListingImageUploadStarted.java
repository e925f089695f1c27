/*
 * Event object describing an image upload for one listing: the listing id, the target
 * ListingsImageUpload.Group and the list of image Uris. The list reference is final, but the list
 * itself is the caller's and can still change.
 */
package africa.roam.horizontal.jobqueue.listings;

import android.net.Uri;

import java.util.ArrayList;

public class ListingImageUploadStarted {

    private final long listingId;
    private final ArrayList<Uri> imageUris;
    private ListingsImageUpload.Group group;

    public ListingImageUploadStarted(long listingId, ListingsImageUpload.Group group,
                                     ArrayList<Uri> imageUris) {
        this.listingId = listingId;
        this.group = group;
        this.imageUris = imageUris;
    }

    public ArrayList<Uri> getImageUris() {
        return imageUris;
    }

    public long getListingId() {
        return listingId;
    }

    public ListingsImageUpload.Group getGroup() {
        return group;
    }
}

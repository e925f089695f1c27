/*
 * Success event that pairs the fetched images with the group they were requested for.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.ListingImage;

import java.util.ArrayList;

public class ListingsGetImagesFinished {
    private ArrayList<ListingImage> images;
    private ListingsImageUpload.Group group;

    public ListingsGetImagesFinished(ArrayList<ListingImage> images, ListingsImageUpload.Group group) {
        this.images = images;
        this.group = group;
    }

    public ArrayList<ListingImage> getImages() {
        return images;
    }

    public ListingsImageUpload.Group getGroup() {
        return group;
    }

    @Override
    public String toString() {
        // Produces, for example, ListingsGetImagesFinished{mImages=[a, b], mGroup='G'}. The group
        // is quoted, and the list prints through ArrayList's own toString.
        return "ListingsGetImagesFinished{" +
                "mImages=" + images +
                ", mGroup='" + group + '\'' +
                '}';
    }
}

/*
 * Wraps the response of a listing-create request so subscribers can read the created listing, its
 * id, the attached products and the success flag. Every getter reads through the one wrapper given
 * at construction.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;
import africa.roam.horizontal.objects.product.Product;

import java.util.ArrayList;

public class ListingsCreateFinished {
    private SingleListingResponseWrapper response;

    public ListingsCreateFinished(SingleListingResponseWrapper response) {
        this.response = response;
    }

    /**
     * Success comes from the response meta, not from which event type was posted.
     */
    public boolean isSuccess() {
        return response.getMeta().isSuccess();
    }

    /**
     * Reads the id from the response data, so the response must carry a listing.
     */
    public long getListingId() {
        return response.getData().getId();
    }

    public Listing getListing() {
        return response.getData();
    }

    public ArrayList<Product> getProducts() {
        return response.getProducts();
    }

    public SingleListingResponseWrapper getResponse() {
        return response;
    }
}

/*
 * Pairs a listing id with a product id. Gson maps them to "listing_id" and "product_id" through
 * the SerializedName annotations.
 */
package africa.roam.horizontal.objects.checkout;

import com.google.gson.annotations.SerializedName;

public class Upgrade {

    @SerializedName("listing_id")
    public
    long mListingId;

    @SerializedName("product_id")
    public
    long mProductId;

    public Upgrade(long listingId, long productId) {
        mListingId = listingId;
        mProductId = productId;
    }

}

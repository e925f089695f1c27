/*
 * Pairs a listing id with a product id. Gson writes and reads them as "listing_id" and
 * "product_id" through the SerializedName annotations.
 */
package africa.roam.horizontal.objects.checkout;

import com.google.gson.annotations.SerializedName;

class Item {
    @SerializedName("listing_id")
    public
    long mListingId;

    @SerializedName("product_id")
    public
    long mProductId;

    public Item(long listingId, long productId){
        mListingId = listingId;
        mProductId = productId;
    }
}

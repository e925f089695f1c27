package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.BaseResponseWrapper;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.objects.user.User;

import java.util.ArrayList;

/**
 * Wraps one listing. Its products sit under the meta block, not under data, so they are held
 * beside it.
 */
public class SingleListingResponseWrapper extends BaseResponseWrapper<Listing> {

    private ArrayList<Product> mProducts;

    public ArrayList<Product> getProducts() {
        return mProducts;
    }

    public void setProducts(ArrayList<Product> products) {
        mProducts = products;
    }


    public static class Deserializer extends BaseDeserializer<SingleListingResponseWrapper> {

        @Override
        public SingleListingResponseWrapper parse() {
            SingleListingResponseWrapper listingsResponseWrapper = new SingleListingResponseWrapper();
            listingsResponseWrapper.setMeta(getMeta("meta"));
            listingsResponseWrapper.setData(getSingleListing("data", "listing"));
            listingsResponseWrapper.setProducts(getProducts("meta", "products"));
            // Parsing has a side effect: the static User credits are replaced from the credits
            // nested under the listing's user, which only the owner's own listings carry.
            User.updateCredits(getCredits("data", "listing", "user", "credits"));
            return listingsResponseWrapper;
        }
    }
}

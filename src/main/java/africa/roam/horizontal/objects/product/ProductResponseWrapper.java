/*
 * Parses a products response into a wrapper whose meta comes from the meta key and whose data is
 * the product list under data, then products.
 */
package africa.roam.horizontal.objects.product;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.BaseResponseWrapper;
import africa.roam.horizontal.objects.user.User;

import java.util.ArrayList;

public class ProductResponseWrapper extends BaseResponseWrapper<ArrayList<Product>> {


    public static class Deserializer extends BaseDeserializer<ProductResponseWrapper> {

        @Override
        public ProductResponseWrapper parse() {
            ProductResponseWrapper productResponseWrapper = new ProductResponseWrapper();
            productResponseWrapper.setMeta(getMeta("meta"));
            productResponseWrapper.setData(getProducts("data", "products"));
            // Parsing also changes static User state. The credits found under meta, user, credits
            // go to User.updateCredits after the wrapper is filled and before it is returned.
            User.updateCredits(getCredits("meta", "user", "credits"));
            return productResponseWrapper;
        }
    }
}

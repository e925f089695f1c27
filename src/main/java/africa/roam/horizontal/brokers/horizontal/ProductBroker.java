/*
 * Fetches product data for a listing through ProductRestService and returns the Retrofit response,
 * or null after an IOException has been logged and reported to FirebaseCrash.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.objects.product.ProductResponseWrapper;
import africa.roam.horizontal.services.ProductRestService;

import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import java.io.IOException;

import retrofit2.Response;

public class ProductBroker implements africa.roam.horizontal.brokers.ProductBroker {

    private ProductRestService productService;

    public ProductBroker(ProductRestService productRestService) {
        this.productService = productRestService;
    }

    @Override
    public Response<ProductResponseWrapper> get(long listingId) {
        Response<ProductResponseWrapper> response;

        try {
            // The listing id goes to the service unchecked, and any Response the service returns
            // is passed back whatever its status, so callers must inspect it.
            response = productService.get(listingId);
        } catch (IOException e) {
            Log.e("ProductBroker", e.getMessage(), e);
            FirebaseCrash.report(e);

            response = null;
        }

        return response;
    }
}

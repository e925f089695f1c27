/*
 * Fetches the products for one listing. It forwards listingId to ProductRestServiceClient.get and
 * returns the Response from the inherited call helper.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.objects.product.ProductResponseWrapper;
import africa.roam.horizontal.services.client.ProductRestServiceClient;

import android.content.Context;

import java.io.IOException;

import retrofit2.Response;

public class ProductRestService extends BaseRestService<ProductRestServiceClient> implements africa.roam.horizontal.services.ProductRestService {

    public ProductRestService(Context context) {
        super(context);
    }

    @Override
    public Response<ProductResponseWrapper> get(long listingId) throws IOException {
        // listingId is passed as is; 0 and negative values are not treated specially here.
        return call(getClient().get(listingId));
    }

    @Override
    protected Class<ProductRestServiceClient> getClientClass() {
        return ProductRestServiceClient.class;
    }
}

/*
 * Maps fetching a listing's products onto one GET. The listing id fills the path.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.product.ProductResponseWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProductRestServiceClient {

   @GET("v2/listings/{listing_id}/products")
   Call<ProductResponseWrapper> get(@Path("listing_id") long listingId);

}

/*
 * Declares one read: the products offered for a given listing id.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.objects.product.ProductResponseWrapper;

import java.io.IOException;

import retrofit2.Response;

public interface ProductRestService {

   Response<ProductResponseWrapper> get(long listingId) throws IOException;
}

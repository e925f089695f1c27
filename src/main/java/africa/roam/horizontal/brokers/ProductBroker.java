/*
 * Declares one call that fetches product data for a listing id.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.objects.product.ProductResponseWrapper;

import retrofit2.Response;

public interface ProductBroker {
    Response<ProductResponseWrapper> get(long listingId);
}

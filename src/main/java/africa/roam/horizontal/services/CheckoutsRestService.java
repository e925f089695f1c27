/*
 * Declares the checkout operations: paged order history, buying credits, confirming a payment and
 * applying a product upgrade to a listing. Each returns a retrofit2 Response.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;
import africa.roam.horizontal.objects.checkout.OrdersResponseWrapper;
import africa.roam.horizontal.objects.checkout.PurchaseCreditsResponseWrapper;

import java.io.IOException;
import java.util.TreeMap;

import retrofit2.Response;

public interface CheckoutsRestService {

   /**
    * No Authorization value is taken here, although the client's getOrders needs one for its
    * header.
    */
   Response<OrdersResponseWrapper> getOrders(int page) throws IOException;

   Response<PurchaseCreditsResponseWrapper> purchaseCredit(int amount) throws IOException;

   /**
    * A TreeMap keeps its keys sorted, so the parameters reach the query string in key order.
    */
   Response<CheckoutResponseWrapper> verifyPayment(TreeMap<String, String> transactionParams) throws IOException;

   Response<CheckoutResponseWrapper> upgradeProduct(long listingId, long productId) throws IOException;
}

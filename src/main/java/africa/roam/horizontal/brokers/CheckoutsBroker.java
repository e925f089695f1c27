/*
 * Declares checkout calls that each return the server's Retrofit response: upgrading a listing to
 * a product, buying credits, verifying a payment from a sorted key-value map, and reading one page
 * of orders.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;
import africa.roam.horizontal.objects.checkout.OrdersResponseWrapper;
import africa.roam.horizontal.objects.checkout.PurchaseCreditsResponseWrapper;

import java.util.TreeMap;

import retrofit2.Response;

public interface CheckoutsBroker {
    Response<CheckoutResponseWrapper> upgradeProduct(long listingId, long productId);

    Response<PurchaseCreditsResponseWrapper> purchaseCredits(int amount);

    Response<CheckoutResponseWrapper> verifyPayment(TreeMap<String, String> data);

    Response<OrdersResponseWrapper> getOrders(int page);
}

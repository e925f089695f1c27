/*
 * Maps checkout calls onto Retrofit. These cover paged orders, credit purchase, payment
 * confirmation and product upgrade. Request objects are sent as converter-serialised bodies, while
 * confirmation data travels as query parameters.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.checkout.BuyCredit;
import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;
import africa.roam.horizontal.objects.checkout.OrdersResponseWrapper;
import africa.roam.horizontal.objects.checkout.PurchaseCreditsResponseWrapper;
import africa.roam.horizontal.objects.checkout.Upgrade;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CheckoutsRestServiceClient {

   /**
    * The Authorization header is passed on each call, and page becomes the page query parameter.
    */
   @GET("v2/orders")
   Call<OrdersResponseWrapper> getOrders(@Header("Authorization") String bearer, @Query("page") int page);

   /**
    * BuyCredit is turned into the POST body by the configured converter.
    */
   @POST("v2/credits/checkout")
   Call<PurchaseCreditsResponseWrapper> purchaseCredit(@Body BuyCredit buyCredit);

   /**
    * Every map entry becomes a query parameter. A TreeMap makes their order follow the sorted
    * keys.
    */
   @GET("v2/checkout/success")
   Call<CheckoutResponseWrapper> verifyPayment(@QueryMap TreeMap<String, String> params);

   /**
    * The Upgrade object carries the listing and the product to apply.
    */
   @POST("v2/checkout")
   Call<CheckoutResponseWrapper> upgradeProduct(@Body Upgrade upgrade);
}

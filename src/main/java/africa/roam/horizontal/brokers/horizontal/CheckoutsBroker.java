/*
 * Forwards each checkout operation to CheckoutsRestService and returns its Retrofit response
 * unchanged. All four methods follow one pattern: the service call is the only statement in the
 * try block. An IOException is logged under the CheckoutsBroker tag, reported to FirebaseCrash and
 * turned into a null return. A null result therefore means the service call threw. A non-null
 * result may still carry an error status, which callers must check.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;
import africa.roam.horizontal.objects.checkout.OrdersResponseWrapper;
import africa.roam.horizontal.objects.checkout.PurchaseCreditsResponseWrapper;
import africa.roam.horizontal.services.CheckoutsRestService;

import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import java.io.IOException;
import java.util.TreeMap;

import retrofit2.Response;

public class CheckoutsBroker implements africa.roam.horizontal.brokers.CheckoutsBroker {

    private CheckoutsRestService checkoutsService;

    public CheckoutsBroker(CheckoutsRestService checkoutsService) {
        this.checkoutsService = checkoutsService;
    }

    @Override
    public Response<CheckoutResponseWrapper> upgradeProduct(long listingId, long productId) {
        Response<CheckoutResponseWrapper> response;

        try {
            response = checkoutsService.upgradeProduct(listingId, productId);
        } catch (IOException ex) {
            Log.e("CheckoutsBroker", ex.getMessage(), ex);
            FirebaseCrash.report(ex);
            response = null;
        }

        return response;
    }

    @Override
    public Response<PurchaseCreditsResponseWrapper> purchaseCredits(int amount) {
        Response<PurchaseCreditsResponseWrapper> response;

        try {
            // The interface's purchaseCredits maps onto the service's purchaseCredit, and the
            // amount is passed on without any check, so zero or negative values reach the service
            // as given.
            response = checkoutsService.purchaseCredit(amount);
        } catch (IOException ex) {
            Log.e("CheckoutsBroker", ex.getMessage(), ex);
            FirebaseCrash.report(ex);
            response = null;
        }

        return response;
    }

    @Override
    public Response<CheckoutResponseWrapper> verifyPayment(TreeMap<String, String> data) {
        Response<CheckoutResponseWrapper> response;

        try {
            // A TreeMap keeps its entries sorted by key, so any iteration over it in the service
            // sees the keys in that order.
            response = checkoutsService.verifyPayment(data);
        } catch (IOException ex) {
            Log.e("CheckoutsBroker", ex.getMessage(), ex);
            FirebaseCrash.report(ex);
            response = null;
        }

        return response;
    }

    @Override
    public Response<OrdersResponseWrapper> getOrders(int page) {
        Response<OrdersResponseWrapper> response;

        try {
            // The page number is forwarded unchecked, and the service alone decides what a given
            // page value means.
            response = checkoutsService.getOrders(page);
        } catch (IOException ex) {
            Log.e("CheckoutsBroker", ex.getMessage(), ex);
            FirebaseCrash.report(ex);
            response = null;
        }

        return response;
    }
}

/*
 * Sends checkout and payment requests: product upgrades, credit purchases, payment verification
 * and a paged order list. Plain arguments are wrapped in request objects (Upgrade, BuyCredit)
 * before the client call. Every response comes back through the inherited call helper.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.objects.checkout.BuyCredit;
import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;
import africa.roam.horizontal.objects.checkout.OrdersResponseWrapper;
import africa.roam.horizontal.objects.checkout.PurchaseCreditsResponseWrapper;
import africa.roam.horizontal.objects.checkout.Upgrade;
import africa.roam.horizontal.services.client.CheckoutsRestServiceClient;

import android.content.Context;

import java.io.IOException;
import java.util.TreeMap;

import retrofit2.Response;

public class CheckoutsRestService extends BaseRestService<CheckoutsRestServiceClient> implements africa.roam.horizontal.services.CheckoutsRestService {
    public CheckoutsRestService(Context context) {
        super(context);
    }

    @Override
    protected Class<CheckoutsRestServiceClient> getClientClass() {
        return CheckoutsRestServiceClient.class;
    }

    @Override
    public Response<CheckoutResponseWrapper> upgradeProduct(long listingId, long productId) throws IOException {
        // Both ids travel in one Upgrade body object, not as separate parameters.
        Upgrade upgrade = new Upgrade(listingId, productId);
        return call(getClient().upgradeProduct(upgrade));
    }

    @Override
    public Response<PurchaseCreditsResponseWrapper> purchaseCredit(int amount) throws IOException {
        // amount is an int, so it is sent as a whole number with no fractional part.
        BuyCredit buyCredit = new BuyCredit(amount);
        return call(getClient().purchaseCredit(buyCredit));
    }

    @Override
    public Response<CheckoutResponseWrapper> verifyPayment(TreeMap<String, String> paystackData) throws IOException {
        return call(getClient().verifyPayment(paystackData));
    }

    @Override
    public Response<OrdersResponseWrapper> getOrders(int page) throws IOException {
        return call(getClient().getOrders(getBasicAuth(), page));
    }
}

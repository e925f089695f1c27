/*
 * Success event for a credit purchase. Its redirect is the wrapper's data itself, returned without
 * a null check on the wrapper.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.objects.checkout.PurchaseCreditsResponseWrapper;

public class PurchaseCreditsFinished {

    PurchaseCreditsResponseWrapper response;


    public PurchaseCreditsFinished(PurchaseCreditsResponseWrapper purchaseCreditsResponseWrapper) {
        this.response = purchaseCreditsResponseWrapper;
    }

    public String getRedirect() {
        return response.getData();
    }
}

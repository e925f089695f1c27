/*
 * Success event for a product upgrade that holds the whole checkout response wrapper.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;

public class UpgradeProductFinished {

    CheckoutResponseWrapper response;

    public UpgradeProductFinished(CheckoutResponseWrapper checkoutResponseWrapper) {
        this.response = checkoutResponseWrapper;
    }

    /**
     * Returns null when the wrapper has no data, so callers must handle a missing redirect URL.
     */
    public String getRedirect() {
        return response.getData() != null ? response.getData().getRedirectUrl() : null;
    }
}

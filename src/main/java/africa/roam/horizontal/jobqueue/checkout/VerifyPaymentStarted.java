/*
 * Event value holding the parameter map a payment verification started with. getParams returns the
 * same map reference that was stored.
 */
package africa.roam.horizontal.jobqueue.checkout;

import java.util.TreeMap;

public class VerifyPaymentStarted {

    private TreeMap<String, String> params;

    public VerifyPaymentStarted(TreeMap<String, String> params) {

        this.params = params;
    }

    public TreeMap<String, String> getParams() {
        return params;
    }
}

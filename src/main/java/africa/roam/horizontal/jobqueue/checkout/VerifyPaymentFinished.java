/*
 * Success event that carries the single Order a payment verification returned.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.objects.checkout.Order;

public class VerifyPaymentFinished {

    private Order order;

    public VerifyPaymentFinished(Order order) {

        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}

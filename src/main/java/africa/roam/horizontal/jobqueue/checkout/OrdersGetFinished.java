/*
 * Event that carries one fetched page of orders together with the response meta from the same
 * reply, so subscribers read both from a single post.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.checkout.Order;

import java.util.ArrayList;

public class OrdersGetFinished {

    private ArrayList<Order> orders;
    private ResponseMeta meta;

    public OrdersGetFinished(ArrayList<Order> orders, ResponseMeta meta) {
        this.orders = orders;
        this.meta = meta;
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }

    public ResponseMeta getMeta() {
        return meta;
    }
}

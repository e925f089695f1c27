/*
 * Builds an Order from its numeric id, status, message, amount, payment method, product, creation
 * time and redirect URL.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.checkout.Order;

/**
 * Deserialize the Order object coming from the API
 *
 */

public class OrderDeserializer extends BaseDeserializer<Order> {
    @Override
    public Order parse() {
        Order order = new Order();
        order.setId(getLong("id"));
        order.setOrderStatus(getString("status"));
        order.setMessage(getString("message"));
        // amount is read as a float, and created_at stays a string with no date parsing here.
        order.setAmount(getFloat("amount"));
        order.setPaymentMethod(getString("payment_method"));
        order.setProducts(getString("product"));
        order.setPurchaseDate(getString("created_at"));
        // The two-key form reads url inside the redirect object.
        order.setRedirectUrl(getString("redirect", "url"));
        return order;
    }

}

/*
 * Builds an OrdersResponseWrapper by setting meta from getMeta. Its data is the list of Order
 * objects the base deserializer reads when given the key name "orders".
 */
package africa.roam.horizontal.objects.checkout;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class OrdersResponseWrapper extends BaseResponseWrapper<ArrayList<Order>>{
    public static class Deserializer extends BaseDeserializerVTwo<OrdersResponseWrapper> {

        @Override
        public OrdersResponseWrapper parse() {
            OrdersResponseWrapper wrapper = new OrdersResponseWrapper();
            wrapper.setMeta(getMeta());
            wrapper.setData(getOrders("orders"));
            return wrapper;
        }
    }
}

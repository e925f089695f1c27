/*
 * Builds a CheckoutResponseWrapper by setting meta from getMeta first. It then sets the data to
 * the single Order that the base deserializer reads when given the key name "order".
 */
package africa.roam.horizontal.objects.checkout;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class CheckoutResponseWrapper extends BaseResponseWrapper<Order> {

    public static class Deserializer extends BaseDeserializerVTwo<CheckoutResponseWrapper> {
        @Override
        public CheckoutResponseWrapper parse() {
            CheckoutResponseWrapper wrapper = new CheckoutResponseWrapper();
            wrapper.setMeta(getMeta());
            wrapper.setData(getOrder("order"));
            return wrapper;
        }
    }
}

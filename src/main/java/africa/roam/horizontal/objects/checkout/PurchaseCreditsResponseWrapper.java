/*
 * Builds a PurchaseCreditsResponseWrapper whose data is a single string rather than an object.
 * Meta comes from getMeta.
 */
package africa.roam.horizontal.objects.checkout;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class PurchaseCreditsResponseWrapper extends BaseResponseWrapper<String>{
    public static class Deserializer extends BaseDeserializerVTwo<PurchaseCreditsResponseWrapper> {

        @Override
        public PurchaseCreditsResponseWrapper parse() {
            PurchaseCreditsResponseWrapper wrapper = new PurchaseCreditsResponseWrapper();
            wrapper.setMeta(getMeta());
            // The three keys are passed together in this order. This follows the same multi-key
            // getString form that DocumentDeserializer uses for "metadata", "originalFilename".
            wrapper.setData(getString("order", "redirect", "url"));
            return wrapper;
        }
    }
}

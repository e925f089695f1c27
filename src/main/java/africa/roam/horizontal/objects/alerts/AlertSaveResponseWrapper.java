/*
 * Wraps the response to saving an alert. The wrapper is typed on Alert, but its Deserializer fills
 * only the meta from the "meta" key and sets no data.
 */
package africa.roam.horizontal.objects.alerts;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class AlertSaveResponseWrapper extends BaseResponseWrapper<Alert> {


    public static class Deserializer extends BaseDeserializer<AlertSaveResponseWrapper> {

        @Override
        public AlertSaveResponseWrapper parse() {
            AlertSaveResponseWrapper responseWrapper = new AlertSaveResponseWrapper();
            // This uses the keyed getMeta of BaseDeserializer, unlike the VTwo wrappers, which
            // call getMeta() with no key.
            responseWrapper.setMeta(getMeta("meta"));
            return responseWrapper;
        }

    }

}

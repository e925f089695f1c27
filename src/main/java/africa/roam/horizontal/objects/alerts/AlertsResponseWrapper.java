/*
 * Wraps a list of alerts. Its Deserializer builds the list from the "saved_searches" key using
 * BaseDeserializerVTwo helpers and attaches the response meta.
 */
package africa.roam.horizontal.objects.alerts;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class AlertsResponseWrapper extends BaseResponseWrapper<ArrayList<Alert>> {


    public static class Deserializer extends BaseDeserializerVTwo<AlertsResponseWrapper> {

        @Override
        public AlertsResponseWrapper parse() {
            AlertsResponseWrapper responseWrapper = new AlertsResponseWrapper();
            // The alerts are read from saved_searches, not from a key named after alerts.
            responseWrapper.setData(getAlerts("saved_searches"));
            responseWrapper.setMeta(getMeta());
            return responseWrapper;
        }
    }

}

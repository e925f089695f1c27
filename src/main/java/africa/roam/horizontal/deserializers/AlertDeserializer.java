/*
 * Builds an Alert from the root object: the filters object becomes its details map, the titles
 * array its key-value display details, and a missing id reads as 0.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.alerts.Alert;

public class AlertDeserializer extends BaseDeserializer<Alert> {

    @Override
    public Alert parse() {
        Alert alert = new Alert();
        alert.setId(getLong("id"));
        alert.setTitle(getString("title"));
        alert.setDetails(getHashmap("filters"));
        alert.setDisplayDetails(getKeyValuePair("titles"));
        return alert;
    }
}

/*
 * Event holding the filter key-value map that AlertsCreate sends unchanged to AlertsBroker.create.
 */
package africa.roam.horizontal.jobqueue.alerts;

import java.util.HashMap;

public class AlertsCreateStarted {

    private HashMap<String, String> filters;

    public AlertsCreateStarted(HashMap<String, String> filters) {
        this.filters = filters;
    }

    public HashMap<String, String> getFilters() {
        return filters;
    }
}

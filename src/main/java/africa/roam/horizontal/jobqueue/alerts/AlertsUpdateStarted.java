package africa.roam.horizontal.jobqueue.alerts;

import java.util.HashMap;

/**
 * Used to inform those registered to listen for the start of the Job that the job has been
 * taken over async.
 */
public class AlertsUpdateStarted {

    /**
     * Mirrors the AlertsUpdate constructor arguments; the setters let either be replaced after
     * construction.
     */
    private long            alertId;
    /**
     * Held by reference, so getFilters returns the caller's own map.
     */
    private HashMap<String, String> filters;

    public AlertsUpdateStarted(long alertId, HashMap<String, String> filters) {
        this.alertId = alertId;
        this.filters = filters;
    }

    public long getAlertId() {
        return alertId;
    }

    public void setAlertId(long alertId) {
        this.alertId = alertId;
    }

    public HashMap<String, String> getFilters() {
        return filters;
    }

    public void setFilters(HashMap<String, String> filters) {
        this.filters = filters;
    }

    @Override
    public String toString() {
        // The labels read mAlertId and mFilters, not the field names.
        return "AlertsUpdateStarted{" +
                "mAlertId=" + alertId +
                ", mFilters=" + filters +
                '}';
    }
}

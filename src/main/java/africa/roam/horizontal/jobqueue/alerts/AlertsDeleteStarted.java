/*
 * Event carrying the id of the alert to delete, the value AlertsDelete's constructor takes.
 */
package africa.roam.horizontal.jobqueue.alerts;

public class AlertsDeleteStarted {

    private long alertId;

    public AlertsDeleteStarted(long alertId) {
        this.alertId = alertId;
    }

    public long getAlertId() {
        return alertId;
    }
}

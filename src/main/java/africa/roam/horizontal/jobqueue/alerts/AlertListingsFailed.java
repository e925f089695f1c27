/*
 * Empty sticky event posted when fetching an alert's listings fails; it carries no error details.
 */
package africa.roam.horizontal.jobqueue.alerts;

public class AlertListingsFailed {

    public AlertListingsFailed() {
    }
}

/*
 * Empty sticky event posted after the notification for fetched alert listings has been shown.
 */
package africa.roam.horizontal.jobqueue.alerts;

public class AlertListingsFinished {
}

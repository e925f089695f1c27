/*
 * Empty event posted when alert deletion succeeds.
 */
package africa.roam.horizontal.jobqueue.alerts;

public class AlertsDeleteFinished {
}

/*
 * Empty event posted when alert creation succeeds.
 */
package africa.roam.horizontal.jobqueue.alerts;

public class AlertsCreateFinished {
}

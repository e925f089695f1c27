package africa.roam.horizontal.jobqueue.alerts;

/**
 * Used to inform those registered to listen for the end of the job that it has concluded.
 */
public class AlertsUpdateFinished {}

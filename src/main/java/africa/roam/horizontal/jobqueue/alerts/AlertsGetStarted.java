package africa.roam.horizontal.jobqueue.alerts;

/**
 * Used to inform those registered to listen for the start of the Job that the job has been
 * taken over async.
 */
public class AlertsGetStarted {}

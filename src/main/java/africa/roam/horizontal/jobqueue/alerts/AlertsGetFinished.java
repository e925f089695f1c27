package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.objects.alerts.Alert;

import java.util.ArrayList;

/**
 * Used to inform those registered to listen for the end of the job that it has concluded.
 */
public class AlertsGetFinished {

    /**
     * The list posted by AlertsGet.onSuccess; the getter returns this same reference, not a copy.
     */
    private ArrayList<Alert> alerts;

    public AlertsGetFinished(ArrayList<Alert> alerts) {
        this.alerts = alerts;
    }

    public ArrayList<Alert> getAlerts() {
        return alerts;
    }

}

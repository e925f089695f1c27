/*
 * Event carrying an alert and the ids of listings to fetch for it, the same data
 * AlertListingsGet's constructor takes but with the parameters in the opposite order.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.objects.alerts.Alert;

import java.util.ArrayList;

public class AlertListingsStarted {

    private ArrayList<Long> listingIds;
    private Alert alert;

    public AlertListingsStarted(Alert alert, ArrayList<Long> listingIds) {
        this.alert = alert;
        this.listingIds = listingIds;
    }

    public ArrayList<Long> getListingIds() {
        return listingIds;
    }

    public Alert getAlert() {
        return alert;
    }
}

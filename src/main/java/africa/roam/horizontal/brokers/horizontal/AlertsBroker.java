/*
 * Implements the alerts contract with a REST service for remote work and a FileRepository that
 * holds the local alert list. create, update and delete go straight to the service, and the get
 * overloads read only the repository. sync is the one place where the two sides meet: it fetches
 * the remote list and writes it into the repository through save. Every method that calls the
 * service turns an IOException into a null return, so callers must check for null before reading
 * the response.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.alerts.AlertSaveResponseWrapper;
import africa.roam.horizontal.objects.alerts.AlertsResponseWrapper;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.services.AlertsRestService;

import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class AlertsBroker implements africa.roam.horizontal.brokers.AlertsBroker {

    private AlertsRestService alertsService;

    private FileRepository fileRepository;

    public AlertsBroker(
            AlertsRestService alertsService,
            FileRepository fileRepository
    ) {
        this.alertsService = alertsService;
        this.fileRepository = fileRepository;
    }

    @Override
    public Response<AlertSaveResponseWrapper> create(HashMap<String, String> fields) {
        Response<AlertSaveResponseWrapper> response;

        // Only IOException is caught: it is logged, reported to FirebaseCrash and turned into
        // null, and any Response the service returns is passed back whatever its status.
        try {
            response = alertsService.save(fields);
        } catch (IOException ex) {
            Log.e("AlertsBroker", ex.getMessage(), ex);
            FirebaseCrash.report(ex);
            response = null;
        }

        return response;
    }

    @Override
    public Response<AlertSaveResponseWrapper> update(long alertId, HashMap<String, String> fields) {
        Response<AlertSaveResponseWrapper> response;

        try {
            // Uses the service's save overload that takes the alert id, with the same failure
            // handling as create.
            response = alertsService.save(alertId, fields);
        } catch (IOException ex) {
            Log.e("AlertsBroker", ex.getMessage(), ex);
            FirebaseCrash.report(ex);
            response = null;
        }

        return response;
    }

    @Override
    public Response<AlertSaveResponseWrapper> delete(long alertId) {
        Response<AlertSaveResponseWrapper> response;

        try {
            response = alertsService.delete(alertId);
        } catch (IOException ex) {
            Log.e("AlertsBroker", ex.getMessage(), ex);
            FirebaseCrash.report(ex);
            response = null;
        }

        return response;
    }

    @Override
    public ArrayList<Alert> get() {
        // Returns the repository's list without making a copy here; it holds whatever sync or a
        // direct save call last wrote.
        return fileRepository.getAlerts();
    }

    @Override
    public Alert get(long alertId) {
        // Linear scan of the stored list, read again from the repository on every call: the first
        // alert with a matching id wins, and null means there was no match.
        Alert result = null;

        for (Alert a : fileRepository.getAlerts()) {
            if (a.getId() == alertId) {
                result = a;
                break;
            }
        }

        return result;
    }

    @Override
    public Response<AlertsResponseWrapper> sync() {
        // Starts as null, so an IOException from the fetch leaves null as the result.
        Response<AlertsResponseWrapper> response = null;

        try {
            response = alertsService.get();

            // Retrofit gives a null body for an unsuccessful status, and in that case the stored
            // alerts are left as they were.
            if (response.body() != null) {
                save(response.body().getData());
            }
        } catch (IOException ex) {
            // Unlike the other remote calls in this class, this failure is only logged and is not
            // reported to FirebaseCrash.
            Log.e("AlertsBroker", ex.getMessage(), ex);
        }

        return response;
    }

    @Override
    public void save(ArrayList<Alert> alerts) {
        fileRepository.saveAlerts(alerts);
    }
}

/*
 * Declares alert operations: create, update and delete go to a remote service and return its
 * Retrofit response, while save and both get overloads work on a locally held alert list, and sync
 * fetches the remote list.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.alerts.AlertSaveResponseWrapper;
import africa.roam.horizontal.objects.alerts.AlertsResponseWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public interface AlertsBroker {
    Response<AlertSaveResponseWrapper> create(HashMap<String, String> fields);

    Response<AlertSaveResponseWrapper> update(long alertId, HashMap<String, String> fields);

    Response<AlertSaveResponseWrapper> delete(long alertId);

    void save(ArrayList<Alert> alerts);

    ArrayList<Alert> get();

    Alert get(long alertId);

    Response<AlertsResponseWrapper> sync();
}

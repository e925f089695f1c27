/*
 * Declares the alert operations the app uses: list all alerts, create one, update one by id and
 * delete one by id. Each method returns a completed retrofit2 Response and may throw IOException.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.objects.alerts.AlertSaveResponseWrapper;
import africa.roam.horizontal.objects.alerts.AlertsResponseWrapper;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public interface AlertsRestService {

   Response<AlertsResponseWrapper> get() throws IOException;

   Response<AlertSaveResponseWrapper> save(HashMap<String, String> queryParams) throws IOException;

   /**
    * With an id, save edits that alert instead of creating a new one. This matches the client's
    * PUT form of save.
    */
   Response<AlertSaveResponseWrapper> save(long id, HashMap<String, String> queryParams) throws IOException;

   Response<AlertSaveResponseWrapper> delete(long id) throws IOException;
}

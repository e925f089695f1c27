/*
 * Sends alert requests to the server: two save variants, delete, and get for the whole list. Each
 * method builds a Retrofit call on the AlertsRestServiceClient from getClient() and returns the
 * Response from the inherited call helper. No state is kept here, so the methods can be called in
 * any order.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.objects.alerts.AlertSaveResponseWrapper;
import africa.roam.horizontal.objects.alerts.AlertsResponseWrapper;
import africa.roam.horizontal.services.client.AlertsRestServiceClient;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class AlertsRestService extends BaseRestService<AlertsRestServiceClient> implements africa.roam.horizontal.services.AlertsRestService {

    public AlertsRestService(Context context) {
        super(context);
    }

    @Override
    public Response<AlertSaveResponseWrapper> save(HashMap<String, String> filters) throws IOException {
        return call(getClient().save(filters));
    }

    /**
     * Takes the same filters map as the one-argument save, and also passes alertId to the client.
     */
    @Override
    public Response<AlertSaveResponseWrapper> save(long alertId, HashMap<String, String> filters) throws IOException {
        return call(getClient().save(alertId, filters));
    }

    /**
     * Returns the same AlertSaveResponseWrapper type as save.
     */
    @Override
    public Response<AlertSaveResponseWrapper> delete(long alertId) throws IOException {
        return call(getClient().delete(alertId));
    }

    @Override
    public Response<AlertsResponseWrapper> get() throws IOException {
        return call(getClient().get());
    }

    @Override
    protected Class<AlertsRestServiceClient> getClientClass() {
        return AlertsRestServiceClient.class;
    }
}

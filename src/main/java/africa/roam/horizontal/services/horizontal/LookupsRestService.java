/*
 * Fetches lookup data from the server: options for a group filtered by a parent slug and group,
 * and the location list. Arguments go unchanged to LookupsRestServiceClient, and replies come back
 * through the inherited call helper.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.objects.lookups.LocationsResponseWrapper;
import africa.roam.horizontal.objects.lookups.LookupOptionsResponseWrapper;
import africa.roam.horizontal.services.client.LookupsRestServiceClient;

import android.content.Context;

import java.io.IOException;

import retrofit2.Response;

public class LookupsRestService extends BaseRestService<LookupsRestServiceClient> implements africa.roam.horizontal.services.LookupsRestService {

    public LookupsRestService(Context context) {
        super(context);
    }

    @Override
    public Response<LookupOptionsResponseWrapper> getOptions(String group, String parentSlug, String parentGroup) throws IOException {
        // parentSlug and parentGroup are not checked here, so null values reach the client as is.
        return call(getClient().getOptions(group, parentSlug, parentGroup));
    }

    @Override
    public Response<LocationsResponseWrapper> getLocations() throws IOException {
        return call(getClient().getLocations());
    }

    @Override
    protected Class<LookupsRestServiceClient> getClientClass() {
        return LookupsRestServiceClient.class;
    }
}

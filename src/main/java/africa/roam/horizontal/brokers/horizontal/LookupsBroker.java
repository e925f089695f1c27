/*
 * Wraps LookupsRestService so that callers can fetch lookup options and locations without handling
 * IOException. Each method returns the service's Retrofit response, or null after logging the
 * exception under the LookupsBroker tag. Failures are not sent to FirebaseCrash.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.objects.lookups.LocationsResponseWrapper;
import africa.roam.horizontal.objects.lookups.LookupOptionsResponseWrapper;
import africa.roam.horizontal.services.LookupsRestService;

import android.util.Log;

import java.io.IOException;

import retrofit2.Response;

public class LookupsBroker implements africa.roam.horizontal.brokers.LookupsBroker {

    private LookupsRestService lookupsService;

    public LookupsBroker(LookupsRestService lookupsService) {
        this.lookupsService = lookupsService;
    }

    @Override
    public Response<LookupOptionsResponseWrapper> getOptions(String group, String parentGroup, String parentSlug) {
        Response<LookupOptionsResponseWrapper> response;

        try {
            response = lookupsService.getOptions(group, parentSlug, parentGroup);
        } catch (IOException e) {
            Log.e("LookupsBroker", e.getMessage(), e);
            response = null;
        }

        return response;
    }

    @Override
    public Response<LocationsResponseWrapper> getLocations() {
        Response<LocationsResponseWrapper> response;

        try {
            // This call takes no parameters, so the result depends only on the service, and null
            // here means the call threw.
            response = lookupsService.getLocations();
        } catch (IOException e) {
            Log.e("LookupsBroker", e.getMessage(), e);
            response = null;
        }

        return response;
    }
}

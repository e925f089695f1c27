/*
 * Declares lookups that return Retrofit responses: options for a group, given a parent group and
 * parent slug, and the locations.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.objects.lookups.LocationsResponseWrapper;
import africa.roam.horizontal.objects.lookups.LookupOptionsResponseWrapper;

import retrofit2.Response;

public interface LookupsBroker {
    Response<LookupOptionsResponseWrapper> getOptions(String group, String parentGroup, String parentSlug);

    Response<LocationsResponseWrapper> getLocations();
}

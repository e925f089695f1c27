/*
 * Declares lookup reads: the location list and the property options for a group under an optional
 * parent. Both return a retrofit2 Response.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.objects.lookups.LocationsResponseWrapper;
import africa.roam.horizontal.objects.lookups.LookupOptionsResponseWrapper;

import java.io.IOException;

import retrofit2.Response;

public interface LookupsRestService {

   Response<LocationsResponseWrapper> getLocations() throws IOException;

   /**
    * The third parameter keeps its name parent_group and is sent as the parent_group query value.
    */
   Response<LookupOptionsResponseWrapper> getOptions(String group, String parentSlug, String parent_group) throws IOException;

}

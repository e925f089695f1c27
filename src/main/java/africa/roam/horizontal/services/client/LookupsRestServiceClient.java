/*
 * Maps the lookups onto two Retrofit GET calls: the location list and the property options
 * filtered by query values.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.lookups.LocationsResponseWrapper;
import africa.roam.horizontal.objects.lookups.LookupOptionsResponseWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LookupsRestServiceClient {

   @GET("v2/locations")
   Call<LocationsResponseWrapper> getLocations();

   @GET("v2/property-options")
   Call<LookupOptionsResponseWrapper> getOptions(
         @Query("group") String group,
         @Query("parent_slug") String parentSlug,
         @Query("parent_group") String parentGroup);
}

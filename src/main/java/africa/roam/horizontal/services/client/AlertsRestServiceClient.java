/*
 * Maps saved-search alerts onto Retrofit HTTP calls. Each method returns a Call that still has to
 * be executed or enqueued.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.alerts.AlertSaveResponseWrapper;
import africa.roam.horizontal.objects.alerts.AlertsResponseWrapper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AlertsRestServiceClient {

   /**
    * A leading slash makes Retrofit resolve this path from the host root. The paths without one
    * resolve relative to the base URL.
    */
   @GET("/v2/saved-searches")
   Call<AlertsResponseWrapper> get();

   /**
    * Each map entry becomes one form field of the URL-encoded POST body.
    */
   @FormUrlEncoded
   @POST("v2/saved-searches")
   Call<AlertSaveResponseWrapper> save(@FieldMap HashMap<String, String> alert);

   /**
    * This overload PUTs the same form fields to one saved search, chosen by its id.
    */
   @FormUrlEncoded
   @PUT("v2/saved-searches/{id}")
   Call<AlertSaveResponseWrapper> save(@Path("id") long id, @FieldMap HashMap<String, String> alert);

   /**
    * This is another root-relative path, so it ignores any path part of the base URL.
    */
   @DELETE("/v2/saved-searches/{id}")
   Call<AlertSaveResponseWrapper> delete(@Path("id") long id);
}

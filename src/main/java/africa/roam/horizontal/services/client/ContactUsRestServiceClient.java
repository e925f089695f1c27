/*
 * Maps sending a contact message onto a form-encoded POST. It returns a Call for the caller to
 * run.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.contactus.ContactUsResponseWrapper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContactUsRestServiceClient {

   /**
    * Each map entry is sent as one URL-encoded form field of the POST body.
    */
   @FormUrlEncoded
   @POST("v2/contact-messages")
   Call<ContactUsResponseWrapper> send(@FieldMap HashMap<String, String> message);
}

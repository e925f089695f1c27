/*
 * Maps enquiry calls onto Retrofit. The calls cover listing enquiries overall or per listing,
 * posting to a listing, and fetching or deleting one by id.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.enquiries.EnquiriesResponseWrapper;
import africa.roam.horizontal.objects.enquiries.Enquiry;
import africa.roam.horizontal.objects.enquiries.SingleEnquiryResponseWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EnquiryRestServiceClient {

   /**
    * With no arguments this lists v2/enquiries with no listing filter. The overload below limits
    * the list to one listing.
    */
   @GET("v2/enquiries")
   Call<EnquiriesResponseWrapper> get();

   @GET("v2/listings/{id}/enquiries")
   Call<EnquiriesResponseWrapper> get(@Path("id") long listingId);

   /**
    * The Enquiry object is sent as the request body, while the listing id fills the path.
    */
   @POST("v2/listings/{id}/enquiries")
   Call<SingleEnquiryResponseWrapper> post(@Path("id") String listingId, @Body Enquiry enquiry);

   /**
    * Single enquiries are fetched and deleted at the same id path, using different HTTP methods.
    */
   @GET("v2/enquiries/{id}")
   Call<SingleEnquiryResponseWrapper> getSingle(@Path("id") String id);

   @DELETE("v2/enquiries/{id}")
   Call<SingleEnquiryResponseWrapper> delete(@Path("id") String id);

}

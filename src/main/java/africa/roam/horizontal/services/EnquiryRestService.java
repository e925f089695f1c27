/*
 * Declares enquiry operations: list a listing's enquiries, post a new enquiry, fetch one and
 * delete one. Each returns a retrofit2 Response and may throw IOException.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.objects.enquiries.Cv;
import africa.roam.horizontal.objects.enquiries.EnquiriesResponseWrapper;
import africa.roam.horizontal.objects.enquiries.SingleEnquiryResponseWrapper;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public interface EnquiryRestService {

   /**
    * The listing id is a long here, while post below takes the listing id as a String.
    */
   Response<EnquiriesResponseWrapper> get(long listingId) throws IOException;

   /**
    * The sender's details and text are separate arguments; cvList carries any attached CVs.
    */
   Response<SingleEnquiryResponseWrapper> post(String listingId,
                                               String name,
                                               String mobileNumber,
                                               String countryIso,
                                               String message,
                                               String email,
                                               ArrayList<Cv> cvList) throws IOException;

   /**
    * Single enquiries are addressed by a String id. Both delete and getSingle map to the
    * v2/enquiries/{id} path.
    */
   Response<SingleEnquiryResponseWrapper> delete(String id) throws IOException;

   Response<SingleEnquiryResponseWrapper> getSingle(String id) throws IOException;

}

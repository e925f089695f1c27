/*
 * Declares enquiry calls returning Retrofit responses: fetching the enquiries for a listing,
 * fetching or deleting one by string id, and posting a new one with contact details, a message and
 * a list of Cv objects.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.objects.enquiries.Cv;
import africa.roam.horizontal.objects.enquiries.EnquiriesResponseWrapper;
import africa.roam.horizontal.objects.enquiries.SingleEnquiryResponseWrapper;

import java.util.ArrayList;

import retrofit2.Response;

public interface EnquiriesBroker {
    Response<EnquiriesResponseWrapper> get(long listingId);

    Response<SingleEnquiryResponseWrapper> getSingle(String id);

    Response<SingleEnquiryResponseWrapper> post(String listingId, String name, String mobileNumber, String countryIso, String message, String email, ArrayList<Cv> cvList);

    Response<SingleEnquiryResponseWrapper> delete(String id);
}

/*
 * Forwards each enquiry operation to EnquiryRestService and hands back its Retrofit response.
 * Every method catches only IOException, logs it under the EnquiriesBroker tag and returns null.
 * Unlike the alerts, checkout, contact and product brokers, nothing here is reported to
 * FirebaseCrash. Callers therefore get null for a call that threw, and otherwise a Response that
 * may still hold an error status.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.objects.enquiries.Cv;
import africa.roam.horizontal.objects.enquiries.EnquiriesResponseWrapper;
import africa.roam.horizontal.objects.enquiries.SingleEnquiryResponseWrapper;
import africa.roam.horizontal.services.EnquiryRestService;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class EnquiriesBroker implements africa.roam.horizontal.brokers.EnquiriesBroker {

    private EnquiryRestService enquiryService;

    public EnquiriesBroker(EnquiryRestService enquiryService) {
        this.enquiryService = enquiryService;
    }

    @Override
    public Response<EnquiriesResponseWrapper> get(long listingId) {
        Response<EnquiriesResponseWrapper> response;

        try {
            // This method takes the listing id as a long, while post, getSingle and delete take
            // string ids, as the interface declares.
            response = enquiryService.get(listingId);
        } catch (IOException e) {
            Log.e("EnquiriesBroker", e.getMessage(), e);

            response = null;
        }

        return response;
    }

    @Override
    public Response<SingleEnquiryResponseWrapper> getSingle(String id) {
        Response<SingleEnquiryResponseWrapper> response;

        try {
            response = enquiryService.getSingle(id);
        } catch (IOException e) {
            Log.e("EnquiriesBroker", e.getMessage(), e);

            response = null;
        }

        return response;
    }

    @Override
    public Response<SingleEnquiryResponseWrapper> post(String listingId, String name, String mobileNumber, String countryIso, String message, String email, ArrayList<Cv> cvList) {
        Response<SingleEnquiryResponseWrapper> response;

        try {
            // All seven arguments go to the service in the order they arrive, with no check here
            // on the contact fields or on what the Cv list holds.
            response = enquiryService.post(listingId, name, mobileNumber, countryIso, message, email, cvList);
        } catch (IOException e) {
            Log.e("EnquiriesBroker", e.getMessage(), e);

            response = null;
        }

        return response;
    }

    @Override
    public Response<SingleEnquiryResponseWrapper> delete(String id) {
        Response<SingleEnquiryResponseWrapper> response;

        try {
            response = enquiryService.delete(id);
        } catch (IOException e) {
            Log.e("EnquiriesBroker", e.getMessage(), e);

            response = null;
        }

        return response;
    }
}

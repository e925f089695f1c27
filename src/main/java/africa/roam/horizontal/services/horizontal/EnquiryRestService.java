/*
 * Reads, creates and deletes enquiries. get switches between a listing-scoped call and an unscoped
 * call. post builds an Enquiry from the form fields, attaches CV files using the service's
 * Context, and then sends it. Ids are strings for single-enquiry calls but a long for listing
 * lookups.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.objects.enquiries.Cv;
import africa.roam.horizontal.objects.enquiries.EnquiriesResponseWrapper;
import africa.roam.horizontal.objects.enquiries.Enquiry;
import africa.roam.horizontal.objects.enquiries.SingleEnquiryResponseWrapper;
import africa.roam.horizontal.services.client.EnquiryRestServiceClient;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class EnquiryRestService extends BaseRestService<EnquiryRestServiceClient> implements africa.roam.horizontal.services.EnquiryRestService {

    public EnquiryRestService(Context context) {
        super(context);
    }

    @Override
    protected Class<EnquiryRestServiceClient> getClientClass() {
        return EnquiryRestServiceClient.class;
    }

    @Override
    public Response<EnquiriesResponseWrapper> get(long listingId) throws IOException {
        // A positive listingId fetches that listing's enquiries; 0 or any negative value calls the
        // unscoped get(). For example, get(0) calls getClient().get() with no id.
        return listingId > 0 ? call(getClient().get(listingId)) : call(getClient().get());
    }

    @Override
    public Response<SingleEnquiryResponseWrapper> getSingle(String id) throws IOException {
        return call(getClient().getSingle(id));
    }

    @Override
    public Response<SingleEnquiryResponseWrapper> post(String listingId, String name, String mobileNumber,
                              String countryIso, String message, String email, ArrayList<Cv> cvList) throws IOException {

        Enquiry enquiry = new Enquiry(name, mobileNumber, countryIso, message, email);
        // The CVs must be attached before the post call below, or the sent Enquiry would not
        // include them. The Context lets the Uris in cvList be resolved.
        enquiry.setCvFromUri(getContext(), cvList);

        return call(getClient().post(listingId, enquiry));
    }

    @Override
    public Response<SingleEnquiryResponseWrapper> delete(String id) throws IOException {
        return call(getClient().delete(id));
    }
}

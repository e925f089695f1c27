/*
 * Sends a map of fields through ContactUsRestService and returns its Retrofit response. An
 * IOException is logged, reported to FirebaseCrash and replaced by a null return, so callers must
 * check for null before reading the status or body.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.objects.contactus.ContactUsResponseWrapper;
import africa.roam.horizontal.services.ContactUsRestService;

import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class ContactUsBroker implements africa.roam.horizontal.brokers.ContactUsBroker {

    private ContactUsRestService contactUsService;

    public ContactUsBroker(ContactUsRestService contactUsService) {
        this.contactUsService = contactUsService;
    }

    @Override
    public Response<ContactUsResponseWrapper> send(HashMap<String, String> fields) {
        Response<ContactUsResponseWrapper> response;

        try {
            // The fields map is passed on as given, and no keys are added or checked here.
            response = contactUsService.send(fields);
        } catch (IOException e) {
            Log.e("ContactUsBroker", e.getMessage(), e);
            FirebaseCrash.report(e);

            response = null;
        }

        return response;
    }
}

/*
 * Declares a single call that submits a map of fields and returns the Retrofit response.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.objects.contactus.ContactUsResponseWrapper;

import java.util.HashMap;

import retrofit2.Response;

public interface ContactUsBroker {
    Response<ContactUsResponseWrapper> send(HashMap<String, String> fields);
}

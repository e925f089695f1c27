/*
 * Declares sending one contact-us message, given as string fields, and returns the server's
 * Response.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.objects.contactus.ContactUsResponseWrapper;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public interface ContactUsRestService {

   Response<ContactUsResponseWrapper> send(HashMap<String, String> message) throws IOException;

}

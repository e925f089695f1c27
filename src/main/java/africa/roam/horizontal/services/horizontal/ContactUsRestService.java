/*
 * Sends a contact form to the server. The fields map goes unchanged to
 * ContactUsRestServiceClient.send, and the reply comes back through the inherited call helper.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.objects.contactus.ContactUsResponseWrapper;
import africa.roam.horizontal.services.client.ContactUsRestServiceClient;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class ContactUsRestService extends BaseRestService<ContactUsRestServiceClient> implements africa.roam.horizontal.services.ContactUsRestService {

    public ContactUsRestService(Context context) {
        super(context);
    }

    @Override
    public Response<ContactUsResponseWrapper> send(HashMap<String, String> fields) throws IOException {
        return call(getClient().send(fields));
    }

    @Override
    protected Class<ContactUsRestServiceClient> getClientClass() {
        return ContactUsRestServiceClient.class;
    }
}

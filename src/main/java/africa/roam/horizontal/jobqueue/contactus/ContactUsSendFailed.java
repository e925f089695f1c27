/*
 * Event posted when sending a contact-us form fails; it passes the response meta unchanged to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.contactus;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ContactUsSendFailed extends BaseNetworkResponseFailed {

    public ContactUsSendFailed(ResponseMeta meta) {
        super(meta);
    }
}

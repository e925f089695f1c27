/*
 * Event that carries a contact-us form map; getData returns the same map reference it was built
 * with.
 */
package africa.roam.horizontal.jobqueue.contactus;

import java.util.HashMap;

public class ContactUsSendStarted {

    private HashMap<String, String> data;

    public ContactUsSendStarted(HashMap<String, String> data) {
        this.data = data;
    }

    public HashMap<String, String> getData() {
        return data;
    }
}

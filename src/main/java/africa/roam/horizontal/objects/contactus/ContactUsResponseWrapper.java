/*
 * Builds a ContactUsResponseWrapper that carries only meta from getMeta. The wrapper uses the raw
 * BaseResponseWrapper type and parse never calls setData.
 */
package africa.roam.horizontal.objects.contactus;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class ContactUsResponseWrapper extends BaseResponseWrapper {

    public static class Deserializer extends BaseDeserializerVTwo<ContactUsResponseWrapper> {
        @Override
        public ContactUsResponseWrapper parse() {
            ContactUsResponseWrapper wrapper = new ContactUsResponseWrapper();
            wrapper.setMeta(getMeta());
            return wrapper;
        }
    }
}

/*
 * Builds an EnquiriesResponseWrapper by setting meta from getMeta. Its data is the list of Enquiry
 * objects the base deserializer reads when given the key name "enquiries".
 */
package africa.roam.horizontal.objects.enquiries;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class EnquiriesResponseWrapper extends BaseResponseWrapper<ArrayList<Enquiry>> {
    public static class Deserializer extends BaseDeserializerVTwo<EnquiriesResponseWrapper> {

        @Override
        public EnquiriesResponseWrapper parse() {
            EnquiriesResponseWrapper wrapper = new EnquiriesResponseWrapper();
            wrapper.setMeta(getMeta());
            wrapper.setData(getEnquiries("enquiries"));
            return wrapper;
        }
    }
}

/*
 * Builds a SingleEnquiryResponseWrapper by setting meta from getMeta. Its data is the one Enquiry
 * the base deserializer reads when given the key name "enquiry".
 */
package africa.roam.horizontal.objects.enquiries;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class SingleEnquiryResponseWrapper extends BaseResponseWrapper<Enquiry> {
    public static class Deserializer extends BaseDeserializerVTwo<SingleEnquiryResponseWrapper> {
        @Override
        public SingleEnquiryResponseWrapper parse() {
            SingleEnquiryResponseWrapper wrapper = new SingleEnquiryResponseWrapper();
            wrapper.setMeta(getMeta());
            wrapper.setData(getSingleEnquiry("enquiry"));
            return wrapper;
        }
    }
}

/*
 * Success event posted by EnquiryPost, holding the enquiry taken from the response wrapper's data.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.objects.enquiries.Enquiry;

public class EnquiryPostFinished {

    private Enquiry enquiry;

    public EnquiryPostFinished(Enquiry enquiry) {
        this.enquiry = enquiry;
    }

    public Enquiry getEnquiry() {
        return enquiry;
    }
}

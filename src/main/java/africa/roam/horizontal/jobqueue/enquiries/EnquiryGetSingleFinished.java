/*
 * Success event posted by EnquiryGetSingle, holding the enquiry taken from the response wrapper's
 * data.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.objects.enquiries.Enquiry;

public class EnquiryGetSingleFinished {

    private Enquiry enquiry;

    public EnquiryGetSingleFinished(Enquiry enquiry) {
        this.enquiry = enquiry;
    }

    public Enquiry getEnquiry() {
        return enquiry;
    }
}

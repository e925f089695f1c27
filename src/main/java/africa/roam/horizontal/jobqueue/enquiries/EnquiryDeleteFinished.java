/*
 * Success event posted by EnquiryDelete, holding the enquiry taken from the response wrapper's
 * data.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.objects.enquiries.Enquiry;

public class EnquiryDeleteFinished {

    private Enquiry enquiry;

    public EnquiryDeleteFinished(Enquiry enquiry) {
        this.enquiry = enquiry;
    }

    public Enquiry getEnquiry() {
        return enquiry;
    }

}

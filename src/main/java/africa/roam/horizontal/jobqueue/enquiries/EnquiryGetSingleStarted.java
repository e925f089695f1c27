/*
 * Event object holding the string id of an enquiry whose single fetch is starting.
 */
package africa.roam.horizontal.jobqueue.enquiries;

public class EnquiryGetSingleStarted {

    private String enquiryId;

    public EnquiryGetSingleStarted(String enquiryId) {
        this.enquiryId = enquiryId;
    }

    public String getEnquiryId() {
        return enquiryId;
    }
}

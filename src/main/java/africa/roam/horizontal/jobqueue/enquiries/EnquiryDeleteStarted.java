/*
 * Event object holding the string id of an enquiry whose delete is starting.
 */
package africa.roam.horizontal.jobqueue.enquiries;

public class EnquiryDeleteStarted {

    private String enquiryId;

    public EnquiryDeleteStarted(String enquiryId) {
        this.enquiryId = enquiryId;
    }

    public String getEnquiryId() {
        return enquiryId;
    }
}

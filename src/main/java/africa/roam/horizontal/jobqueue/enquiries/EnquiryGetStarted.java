/*
 * Event object naming the listing whose enquiries are being fetched.
 */
package africa.roam.horizontal.jobqueue.enquiries;

public class EnquiryGetStarted {

    private long listingId;

    public EnquiryGetStarted() {
        // The no-argument form stores -1 as the listing id.
        this(-1);
    }

    public EnquiryGetStarted(long listingId) {
        this.listingId = listingId;
    }

    public long getListingId() {
        return listingId;
    }
}

package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.objects.enquiries.Enquiry;

import java.util.ArrayList;

/**
 * Success event posted by EnquiryGet. It stores the list reference it is given, and the getter
 * returns that same list, so all subscribers share one mutable list.
 */
public class EnquiryGetFinished {

    private ArrayList<Enquiry> enquiries;

    public EnquiryGetFinished(ArrayList<Enquiry> enquiries) {
        this.enquiries = enquiries;
    }

    public ArrayList<Enquiry> getEnquiries() {
        return enquiries;
    }

}

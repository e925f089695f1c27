/*
 * Event object describing an enquiry post that is starting, with the same values EnquiryPost
 * takes: listing id, name, mobile number, country code, message, email and an optional CV list. It
 * has two constructors. One takes all seven values, and the other leaves the CV list null. The
 * getters return the stored references unchanged.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.objects.enquiries.Cv;

import java.util.ArrayList;

public class EnquiryPostStarted {

    private String listingId;
    private String name;
    private String mobileNumber;
    private String message;
    private String email;
    private String countryIso;
    private ArrayList<Cv> cvList;

    /**
     * For enquiries without CVs. It delegates with a null cvList, so getCvList returns null, not
     * an empty list.
     */
    public EnquiryPostStarted(String listingId,
                              String name,
                              String mobileNumber,
                              String countryIso,
                              String message,
                              String email) {
        this(listingId, name, mobileNumber, countryIso, message, email, null);
    }

    /**
     * Same argument order as EnquiryPost's constructor, with countryIso fourth. A swapped String
     * argument still compiles.
     */
    public EnquiryPostStarted(String listingId,
                              String name,
                              String mobileNumber,
                              String countryIso,
                              String message,
                              String email,
                              ArrayList<Cv> cvList) {
        this.listingId = listingId;
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.countryIso = countryIso;
        this.message = message;
        this.email = email;
        this.cvList = cvList;
    }

    public String getListingId() {
        return listingId;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Null when the six-argument constructor was used.
     */
    public ArrayList<Cv> getCvList() {
        return cvList;
    }

    public String getCountryIso() {
        return countryIso;
    }
}

/*
 * Event object carrying a single mobile number, set at construction and read through its getter.
 */
package africa.roam.horizontal.jobqueue.user;

public class IsRegisteredStarted {
    private String mobileNumber;

    public IsRegisteredStarted(String mobileNumber){
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}

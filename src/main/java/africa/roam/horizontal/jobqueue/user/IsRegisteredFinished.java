/*
 * Event posted after a successful registration check, pairing the queried mobile number with the
 * boolean answer taken from the response data.
 */
package africa.roam.horizontal.jobqueue.user;

public class IsRegisteredFinished {
    private String mobileNumber;
    private boolean isRegistered;
    public IsRegisteredFinished(String mobileNumber,boolean isRegistered){
        this.mobileNumber = mobileNumber;
        this.isRegistered = isRegistered;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean isRegistered() {
        return isRegistered;
    }
}

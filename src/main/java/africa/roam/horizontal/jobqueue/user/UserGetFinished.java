/*
 * Event posted after a successful user fetch, holding the fetched user and the verification flag
 * the job was built with, both fixed at construction.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.objects.user.User;

public class UserGetFinished {
    private User user;
    private boolean verificationCheck = false;
    public UserGetFinished(User user,boolean isVerificationCheck){
        this.user = user;
        this.verificationCheck = isVerificationCheck;
    }

    public User getUser() {
        return user;
    }

    public boolean isVerificationCheck() {
        return verificationCheck;
    }
}

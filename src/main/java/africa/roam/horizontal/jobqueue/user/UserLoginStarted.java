/*
 * Event carrying the email address and password of a login attempt, both set once in the
 * constructor and exposed through getters.
 */
package africa.roam.horizontal.jobqueue.user;

public class UserLoginStarted {
    private String emailAddress;
    private String password;

    public UserLoginStarted(String email, String password) {
        this.emailAddress = email;
        this.password = password;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPassword() {
        return password;
    }
}

/*
 * Event with no data, posted after a successful login has been saved.
 */
package africa.roam.horizontal.jobqueue.user;

public class UserLoginFinished {
    public UserLoginFinished(){
    }
}

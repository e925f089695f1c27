/*
 * Event with no data, posted after the registered user is saved.
 */
package africa.roam.horizontal.jobqueue.user;

public class UserRegisterFinished {
    public UserRegisterFinished(){
    }
}

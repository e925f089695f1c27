/*
 * Data-less event posted when the user update job succeeds.
 */
package africa.roam.horizontal.jobqueue.user;

public class UserUpdateFinished {
    public UserUpdateFinished(){
    }
}

/*
 * Data-less event posted when the user update job fails.
 */
package africa.roam.horizontal.jobqueue.user;

public class UserUpdateFailed {
    public UserUpdateFailed(){
    }
}

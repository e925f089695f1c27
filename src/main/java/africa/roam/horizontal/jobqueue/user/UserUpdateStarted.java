/*
 * Data-less event type with only an empty constructor.
 */
package africa.roam.horizontal.jobqueue.user;

public class UserUpdateStarted {
    public UserUpdateStarted(){
    }
}

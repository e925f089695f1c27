/*
 * Empty marker event that UserVerify posts on the EventBus after verification succeeds.
 */
package africa.roam.horizontal.jobqueue.user;

public class UserVerifyFinished {
}

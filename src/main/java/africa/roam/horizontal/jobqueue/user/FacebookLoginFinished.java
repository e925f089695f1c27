package africa.roam.horizontal.jobqueue.user;

/**
 * Event with no data; the saved tokens are read back from UserBroker.
 */
public class FacebookLoginFinished {
}

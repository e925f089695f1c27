package africa.roam.horizontal.jobqueue.user;

/**
 * Event with no data; it marks a successful Google login.
 */
public class GoogleLoginFinished {
}

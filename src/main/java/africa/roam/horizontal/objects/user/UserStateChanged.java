package africa.roam.horizontal.objects.user;

/**
 * No payload. Posted when the user logs in or out, so screens rebuild for the new state.
 */
public class UserStateChanged {
    public UserStateChanged() {
    }
}

/*
 * Declares the user operations that other code depends on. It covers local state (the stored user,
 * the login check, logout and credits) and the account, verification, device and credit calls that
 * return Retrofit responses. In the horizontal UserBroker, a successful login or registration also
 * stores the returned user.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.device.DeviceResponseWrapper;
import africa.roam.horizontal.objects.user.Credits;
import africa.roam.horizontal.objects.user.CreditsResponseWrapper;
import africa.roam.horizontal.objects.user.IsRegisteredResponseWrapper;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import com.facebook.accountkit.ui.LoginType;

import java.util.HashMap;

import retrofit2.Response;

/**
 * The logged-in user: kept locally, with its auth and credits, and the account calls of the job
 * path. The network methods return null after an IOException.
 */
public interface UserBroker {
    User getUser();

    void saveUser(User user);

    /**
     * In the horizontal implementation this is true exactly when a user is stored locally, with no
     * server check.
     */
    boolean isLoggedIn();

    void logout();

    String getBasicAuth(String mobileNumber, String password);

    void updateCredits(Credits credits);

    Response<UserResponseWrapper> get();

    Response<UserResponseWrapper> login(String mobileNumber, String password);

    Response<UserResponseWrapper> facebookLogin(String facebookToken);

    Response<UserResponseWrapper> googleLogin(String googleToken);

    Response<UserResponseWrapper> register(HashMap<String, String> parameters);

    Response<UserResponseWrapper> update(HashMap<String, String> parameters);

    /**
     * loginType picks the verification route. In the shown implementation EMAIL goes to email, and
     * every other type goes to mobile.
     */
    Response<UserResponseWrapper> verify(String verificationToken, LoginType loginType);

    Response<IsRegisteredResponseWrapper> isRegistered(String mobileNumber);

    Response<DeviceResponseWrapper> registerDevice(Device device);

    Response<DeviceResponseWrapper> deregisterDevice();

    Response<CreditsResponseWrapper> creditsGet();

    /**
     * Both Firebase methods return nothing, so callers get no sign of success or failure.
     */
    void firebaseSignInWithCustomToken();

    void uploadFirebaseToken();
}

/*
 * Implements the user broker around one User stored in FileRepository. Its presence means logged
 * in, and logout clears it along with the per-user lists and settings. Network calls go through
 * ServiceCall.execute, so an IOException becomes a null response. login, facebookLogin,
 * googleLogin and register pass their response to saveLoggedInUser with a UserAuth step that
 * attaches the credential the call used. get, update, verify and the device and credit calls
 * return their response without storing anything. Events on the default EventBus announce a change
 * of user state or ask for device registration.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.jobqueue.device.DeviceRegistrationStarted;
import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.device.DeviceResponseWrapper;
import africa.roam.horizontal.objects.user.Credits;
import africa.roam.horizontal.objects.user.CreditsResponseWrapper;
import africa.roam.horizontal.objects.user.IsRegisteredResponseWrapper;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserResponseWrapper;
import africa.roam.horizontal.objects.user.UserStateChanged;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.services.UserRestService;
import africa.roam.horizontal.services.horizontal.BaseRestService;

import android.app.Application;
import android.text.TextUtils;

import com.facebook.accountkit.ui.LoginType;
import com.google.firebase.auth.FirebaseAuth;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Keeps the logged-in user in FileRepository (a stored user means logged in) and sends the account
 * requests of the job path through UserRestService. A successful login or registration stores
 * the returned user with the auth it was made with. The network methods return null after an
 * IOException.
 */
public class UserBroker implements africa.roam.horizontal.brokers.UserBroker {

    private Application application;

    private UserRestService userService;

    private FileRepository fileRepository;

    /**
     * Holds the favourites, chat thread ids and unread count that logout resets.
     */
    private SettingsRepository settingsRepository;

    public UserBroker(
            Application application,
            UserRestService userService,
            FileRepository fileRepository,
            SettingsRepository settingsRepository
    ) {
        this.application = application;
        this.userService = userService;
        this.fileRepository = fileRepository;
        this.settingsRepository = settingsRepository;
    }

    /**
     * A single step that puts the login credential on the user returned by the server before it is
     * stored. Each login route supplies its own step.
     */
    private interface UserAuth {
        void apply(User user);
    }

    /**
     * Tags logs with this broker's name. Only IOException becomes null, so other exceptions
     * propagate.
     */
    private <R> Response<R> execute(ServiceCall<R> serviceCall) {
        return ServiceCall.execute("UserBroker", serviceCall);
    }

    /**
     * Stores the user of a successful response after giving it its auth.
     */
    private Response<UserResponseWrapper> saveLoggedInUser(Response<UserResponseWrapper> response, UserAuth userAuth) {
        // Nothing is stored unless the response exists, succeeded and carries a user. A failed
        // login therefore leaves any previously stored user in place.
        if (response != null && response.isSuccessful() && response.body() != null
                && response.body().getData() != null) {
            User user = response.body().getData();
            // The auth is applied before saving so that the stored copy includes it.
            userAuth.apply(user);
            saveUser(user);
        }
        return response;
    }

    @Override
    public User getUser() {
        return fileRepository.getUser();
    }

    @Override
    public void saveUser(User user) {
        fileRepository.saveUser(user);
    }

    @Override
    public boolean isLoggedIn() {
        // Login state comes only from the stored user, with no token or server check involved.
        return getUser() != null;
    }

    /**
     * Clears the local user and the data kept for that user, then tells the screens.
     */
    @Override
    public void logout() {
        fileRepository.deleteUser();
        // Each per-user store is reset. Alerts are deleted, businesses and listings are saved as
        // empty lists, and favourites, chat threads and the unread count are emptied.
        fileRepository.deleteAlerts();
        fileRepository.saveMyBusinesses(new ArrayList<>());
        fileRepository.saveMyListings(new ArrayList<>());
        settingsRepository.setFavouriteIds(new ArrayList<Long>());
        settingsRepository.setChatThreadIds(new HashMap<Long, Long>());
        settingsRepository.setUnreadMessagesCount(0);
        // Posted after every store is cleared, so a subscriber that reads them on this event finds
        // them empty.
        EventBus.getDefault().post(new UserStateChanged());
    }

    @Override
    public String getBasicAuth(String mobileNumber, String password) {
        return BaseRestService.getBasicAuth(mobileNumber, password);
    }

    @Override
    public void updateCredits(Credits credits) {
        // Reads the stored user, changes its credits and writes it back. With no stored user, the
        // credits are dropped.
        User user = getUser();
        if (user != null) {
            user.setCredits(credits);
            saveUser(user);
        }
    }

    @Override
    public Response<UserResponseWrapper> get() {
        return execute(() -> userService.get());
    }

    @Override
    public Response<UserResponseWrapper> login(String mobileNumber, String password) {
        // The Basic auth built from the same mobile number and password is stored on the user.
        return saveLoggedInUser(execute(() -> userService.login(mobileNumber, password)),
                user -> user.setBasicAuth(getBasicAuth(mobileNumber, password)));
    }

    @Override
    public Response<UserResponseWrapper> facebookLogin(String facebookToken) {
        return saveLoggedInUser(execute(() -> userService.facebookLogin(facebookToken)),
                user -> user.setFacebookToken(facebookToken));
    }

    @Override
    public Response<UserResponseWrapper> googleLogin(String googleToken) {
        return saveLoggedInUser(execute(() -> userService.googleLogin(googleToken)),
                user -> user.setGoogleToken(googleToken));
    }

    @Override
    public Response<UserResponseWrapper> register(HashMap<String, String> parameters) {
        // The password comes from the registration parameters. With no "password" key,
        // generateBasicAuth receives null.
        return saveLoggedInUser(execute(() -> userService.register(parameters)),
                user -> User.generateBasicAuth(user, parameters.get("password")));
    }

    @Override
    public Response<UserResponseWrapper> update(HashMap<String, String> parameters) {
        return execute(() -> userService.update(parameters));
    }

    @Override
    public Response<UserResponseWrapper> verify(String verificationToken, LoginType loginType) {
        // Only EMAIL uses the email route, and any other login type verifies the mobile number.
        if (loginType == LoginType.EMAIL) {
            return execute(() -> userService.verifyEmail(verificationToken));
        }
        return execute(() -> userService.verifyMobile(verificationToken));
    }

    @Override
    public Response<IsRegisteredResponseWrapper> isRegistered(String mobileNumber) {
        return execute(() -> userService.isRegistered(mobileNumber));
    }

    @Override
    public Response<DeviceResponseWrapper> registerDevice(Device device) {
        return execute(() -> userService.registerDevice(device));
    }

    @Override
    public Response<DeviceResponseWrapper> deregisterDevice() {
        return execute(() -> userService.deregisterDevice());
    }

    @Override
    public Response<CreditsResponseWrapper> creditsGet() {
        return execute(() -> userService.creditsGet());
    }

    @Override
    public void firebaseSignInWithCustomToken() {
        User user = getUser();
        // Sign-in is skipped when no user is stored or the user has no custom token. The returned
        // task is not awaited, so this returns before sign-in finishes.
        if (user != null && !TextUtils.isEmpty(user.getFirebaseCustomToken())) {
            FirebaseAuth.getInstance().signInWithCustomToken(user.getFirebaseCustomToken());
        }
    }

    /**
     * A logged-in user's device is registered again, which sends the current messaging token.
     */
    @Override
    public void uploadFirebaseToken() {
        if (isLoggedIn()) {
            EventBus.getDefault().post(new DeviceRegistrationStarted());
        }
    }
}

/*
 * Ties the device's push token to the signed-in user on the API and keeps the registered device in
 * SharedPrefsRepository. deviceRegister uses the given token or the saved one; if neither exists
 * it asks Firebase for one, and TokenListener saves the result and calls deviceRegister again.
 * Logout signs out of Firebase and asks the API to delete the stored device. The response handlers
 * save or clear the local device record, so a later deregistration knows which id to delete.
 */
package africa.roam.horizontal.utils;

import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class UserFlowHelper {

    /**
     * Creates a new repository on each call, with nothing cached.
     */
    private static SharedPrefsRepository getPrefsRepository(Context context) {
        return new SharedPrefsRepository(context);
    }

    public static void deviceDeRegister(Context context) {

        Device device = getPrefsRepository(context).getLoggedInDevice();

        // Without a stored device nothing is sent. The stored record is cleared only in the
        // response callbacks, not here.
        if (device != null) {
            Api.with(context)
                    .user("devices", device.id)
                    .into(new DeviceDeRegisterResponse(context, device.id))
                    .delete();
        }
    }

    public static void deviceRegister(Context context, UserBroker userBroker, String token) {

        if (userBroker == null || userBroker.getUser() == null) { return; }

        // With no token passed in, the saved one is tried. If that is also missing, a Firebase
        // fetch starts and this call sends nothing, because registration resumes in TokenListener.
        if (token == null) {

            token = getPrefsRepository(context).getFirebaseToken();

            if (token == null) {
                getToken(context, userBroker);
            }

        }

        if (token != null) {
            // The application context goes to Api and the response, so neither keeps the caller's
            // context.
            Api.with(context.getApplicationContext())
                    .user("devices")
                    .verboseResponse()
                    .into(new DeviceRegisterResponse(context.getApplicationContext()))
                    .arguments(Device.getCurrent(token).toHashMap())
                    .post();
        }

    }

    public static void getToken(Context context, UserBroker userBroker) {
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnSuccessListener(new TokenListener(context, userBroker));
    }

    public static void logout(Context context, UserBroker userBroker) {
        logout(context, userBroker, null);
    }

    /**
     * Marks the mobile number verified and saves it only through the local broker; no API call is
     * made.
     */
    public static void verifyMobile(UserBroker userBroker) {
        User user = userBroker.getUser();
        user.setMobileVerified(true);
        userBroker.saveUser(user);
    }

    public static void logout(Context context, UserBroker userBroker, Listener listener) {
        // Firebase sign-out and the deregistration request happen even when userBroker is null.
        // The listener hears onSuccess only when a broker was present.
        FirebaseAuth.getInstance().signOut();
        UserFlowHelper.deviceDeRegister(context);

        if (userBroker != null) {
            userBroker.logout();

            if (listener != null) {
                listener.onSuccess();
            }

        }

    }

    public interface Listener {
        void onSuccess();
        void onFail(String message);
    }

    private static class DeviceDeRegisterResponse extends ApiResponse {

        private long deviceId;

        public DeviceDeRegisterResponse(Context context, long deviceId) {
            super(context);
            this.deviceId = deviceId;
        }

        @Override
        public void onFail() {
            super.onFail();
            // A 404 is handled by dropping the local device record as well.
            if (getCode() == 404) {
                getPrefsRepository(getContext()).saveLoggedInDevice(null);
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            SharedPrefsRepository prefsRepository = new SharedPrefsRepository(getContext());

            // Clears the record only when it still has this id, so a device saved after the
            // request was sent is kept.
            if (prefsRepository.getLoggedInDevice() != null && prefsRepository.getLoggedInDevice().id == deviceId) {
                prefsRepository.saveLoggedInDevice(null);
            }

        }
    }

    private static class DeviceRegisterResponse extends ApiResponse {

        public DeviceRegisterResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // The stored device is parsed from the "user_device" object in the response data.
            getPrefsRepository(getContext()).saveLoggedInDevice(Device.fromApi(getDataHelper().getObject("user_device")));
        }
    }

    private static class TokenListener implements OnSuccessListener<InstanceIdResult> {

        Context context;
        UserBroker userBroker;

        public TokenListener(Context context, UserBroker userBroker) {
            this.context = context;
            this.userBroker = userBroker;
        }

        @Override
        public void onSuccess(InstanceIdResult instanceIdResult) {

            String token = instanceIdResult.getToken();

            // The token is saved first, so a later deviceRegister with a null token finds it
            // without asking Firebase again.
            getPrefsRepository(context).saveFirebaseToken(token);
            deviceRegister(context, userBroker, token);

        }

    }
}

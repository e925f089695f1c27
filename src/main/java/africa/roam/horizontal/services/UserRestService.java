/*
 * Declares the account operations. These cover fetching the current user, registering, updating,
 * verifying email or mobile by code, logging in with a password, Google or Facebook token, adding
 * and removing this device, checking whether a mobile number is registered, and reading credits.
 * Each returns a retrofit2 Response and may throw IOException.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.device.DeviceResponseWrapper;
import africa.roam.horizontal.objects.user.CreditsResponseWrapper;
import africa.roam.horizontal.objects.user.IsRegisteredResponseWrapper;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public interface UserRestService {

   Response<UserResponseWrapper> get() throws IOException;

   Response<UserResponseWrapper> register(Map<String, String> registerParams) throws IOException;

   Response<UserResponseWrapper> update(Map<String, String> registerParams) throws IOException;

   Response<UserResponseWrapper> verifyEmail(String code) throws IOException;

   Response<UserResponseWrapper> verifyMobile(String code) throws IOException;

   /**
    * Takes a credential string and a password. The client's login only sends an Authorization
    * header value to v2/me.
    */
   Response<UserResponseWrapper> login(String credentials, String password) throws IOException;

   Response<UserResponseWrapper> googleLogin(String accessToken) throws IOException;

   Response<UserResponseWrapper> facebookLogin(String accessToken) throws IOException;

   Response<DeviceResponseWrapper> registerDevice(Device body) throws IOException;

   /**
    * No device id is taken here, while the client's deregisterDevice puts an id into its path.
    */
   Response<DeviceResponseWrapper> deregisterDevice() throws IOException;

   /**
    * The mobile number is sent as the mobile_number query parameter on GET v2/users.
    */
   Response<IsRegisteredResponseWrapper> isRegistered(String mobileNumber) throws IOException;

   Response<CreditsResponseWrapper> creditsGet() throws IOException;
}

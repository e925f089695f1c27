/*
 * Sends the app's user-account requests (logins, profile fetch and update, registration,
 * verification, credit lookup and device registration) through a REST client and returns each raw
 * Retrofit Response. Every method builds one request with the client from getClient() and passes
 * it to the inherited call(), so the base class's execution behaviour applies throughout, and each
 * IOException comes from there. The shared-preferences repository is read only when deregistering,
 * to find the device id.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.device.DeviceResponseWrapper;
import africa.roam.horizontal.objects.user.CreditsResponseWrapper;
import africa.roam.horizontal.objects.user.IsRegisteredResponseWrapper;
import africa.roam.horizontal.objects.user.UserResponseWrapper;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.services.client.UserRestServiceClient;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

/**
 * Binds the generic client type to UserRestServiceClient, both as the type parameter and through
 * getClientClass().
 */
public class UserRestService extends BaseRestService<UserRestServiceClient> implements africa.roam.horizontal.services.UserRestService {

	/**
	 * Read only by deregisterDevice, to look up the logged-in device.
	 */
	private SharedPrefsRepository sharedPrefsRepository;

	public UserRestService(Context context, SharedPrefsRepository sharedPrefsRepository) {
		super(context);
		this.sharedPrefsRepository = sharedPrefsRepository;
	}

	@Override
	protected Class<UserRestServiceClient> getClientClass() {
		return UserRestServiceClient.class;
	}

	@Override
	public Response<UserResponseWrapper> login(String email, String password) throws IOException {
		return call(getClient().login(getBasicAuth(email, password)));
	}

	@Override
	public Response<UserResponseWrapper> facebookLogin(String facebookToken) throws IOException {
		// Third-party logins reuse the same login endpoint, passing the provider name and token as
		// one space-separated value, so a token "abc" becomes "facebook abc".
		return call(getClient().login(String.format("%s %s", "facebook", facebookToken)));
	}

	@Override
	public Response<UserResponseWrapper> googleLogin(String googleToken) throws IOException {
		return call(getClient().login(String.format("%s %s", "google", googleToken)));
	}

	@Override
	public Response<UserResponseWrapper> get() throws IOException {
		// Fetches the current user by calling the login endpoint again, using the no-argument
		// getBasicAuth() instead of credentials passed in.
		return call(getClient().login(getBasicAuth()));
	}

	@Override
	public Response<CreditsResponseWrapper> creditsGet() throws IOException {
		return call(getClient().creditsGet());
	}

	@Override
	public Response<UserResponseWrapper> verifyMobile(String verificationToken) throws IOException {
		return call(getClient().verifyMobile(verificationToken));
	}

	@Override
	public Response<UserResponseWrapper> verifyEmail(String verificationToken) throws IOException {
		return call(getClient().verifyEmail(verificationToken));
	}

	@Override
	public Response<UserResponseWrapper> register(Map<String, String> parameters) throws IOException {
		return call(getClient().register(parameters));
	}

	@Override
	public Response<UserResponseWrapper> update(Map<String, String> parameters) throws IOException {
		return call(getClient().update(parameters));
	}

	@Override
	public Response<IsRegisteredResponseWrapper> isRegistered(String mobileNumber) throws IOException {
		return call(getClient().isRegistered(mobileNumber));
	}

	@Override
	public Response<DeviceResponseWrapper> registerDevice(Device device) throws IOException {
		return call(getClient().registerDevice(device));
	}

	@Override
	public Response<DeviceResponseWrapper> deregisterDevice() throws IOException {
		// With no stored device, no request is sent and null is returned instead of a Response, so
		// callers must check for null before reading the result.
		Device device = sharedPrefsRepository.getLoggedInDevice();
		if (device != null) {
			return call(getClient().deregisterDevice(device.id));
		}

		return null;
	}
}

/*
 * Holds the API base URL, read once from the saved preference, or a built-in default when that
 * preference is empty.
 */
package africa.roam.horizontal.api;

import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import android.content.Context;
import android.text.TextUtils;

public class ApiHelper {

	/**
	 * Creates the instance on the first call only. Later calls return it and ignore their context,
	 * so a changed preference is not read again.
	 */
	public static ApiHelper getInstance(Context ctx) {

		if (instance == null) {
			instance = new ApiHelper(ctx);
		}

		return instance;
	}

	private static ApiHelper instance;

	private ApiHelper(Context ctx) {
		SharedPrefsRepository prefsRepository = new SharedPrefsRepository(ctx);

		if (TextUtils.isEmpty(prefsRepository.getBaseUrl())) {
			mBaseApiUrl = "https://api.marketplace.example";
		}
		else {
			mBaseApiUrl = prefsRepository.getBaseUrl();
		}
	}

	public String getBaseApiUrl() {
		return mBaseApiUrl;
	}

	public String mBaseApiUrl;

}

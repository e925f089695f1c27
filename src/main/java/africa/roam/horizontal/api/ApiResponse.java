/*
 * Turns a finished network response into success or failure callbacks. onComplete parses the JSON
 * body into data and meta helpers and a ResponseMeta, calls onSuccess when the meta reports
 * success, and otherwise goes through handleErrorCode. Failures other than validation errors are
 * posted on the default EventBus as typed error events. 422 responses keep their per-field
 * messages in errors so that a later handleErrors call can show them.
 */
package africa.roam.horizontal.api;

import africa.roam.horizontal.R;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorAuthentication;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorEndpointRemoved;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorGeneral;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorPermissions;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorSocialLogin;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.networking.JsonHelper;
import africa.roam.networking.NetworkResponse;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class ApiResponse extends NetworkResponse {

	private Context context;
	private JsonHelper dataHelper;
	private JsonHelper metaHelper;
	private ResponseMeta meta;
	private HashMap<String, ArrayList<String>> errors;

	public ApiResponse() {
	}

	/**
	 * getErrorMessage uses this context to load the fallback string resource.
	 */
	public ApiResponse(Context context) {
		this.context = context;
	}

	/**
	 * Each case posts at most one event, and onFail runs after the switch, so subscribers get the
	 * event before the failure callback. 401 and 498 share the authentication event; 422 posts
	 * none.
	 */
	private void handleErrorCode() {

		switch (getCode()) {
			case 401:
			case 498:
				EventBus.getDefault().post(new NetworkErrorAuthentication(getMeta(), getErrorMessage(), -1));
				break;
			case 403:
				EventBus.getDefault().post(new NetworkErrorPermissions(getMeta(), getErrorMessage(), -1));
				break;
			case 410:
				EventBus.getDefault().post(new NetworkErrorEndpointRemoved(getMeta(), getErrorMessage(), -1));
				break;
			case 418:
				EventBus.getDefault().post(new NetworkErrorSocialLogin(getMeta(), getErrorMessage(), -1));
				break;
			case 422:
				// validation errors: collect the messages per field
				errors = new HashMap<>();
				// Each value under errors is treated as a list of message strings, which the
				// unchecked cast relies on.
				HashMap<String, Object> mErrors = getDataHelper().getHashMap("errors");

				for (Map.Entry<String, Object> entry : mErrors.entrySet()) {
					String key = entry.getKey();
					@SuppressWarnings("unchecked") ArrayList<String> value = (ArrayList) entry.getValue();

					errors.put(key, value);
				}

				break;
			default:
				EventBus.getDefault().post(new NetworkErrorGeneral(getMeta(), getErrorMessage(), -1));
				break;
		}

		onFail();
	}

	public Context getContext() {
		return context;
	}

	public JsonHelper getDataHelper() {
		return dataHelper;
	}

	protected String getErrorMessage() {
		return getErrorMessage(R.string.error_generic);
	}

	/**
	 * Prefers the server's meta message; the string resource is loaded only when meta is missing
	 * or its message is empty.
	 */
	protected String getErrorMessage(int resource) {

		if (getMeta() != null && !TextUtils.isEmpty(getMeta().getMessage())) {
			return getMeta().getMessage();
		}
		else {
			return context.getString(resource);
		}

	}

	public ResponseMeta getMeta() {
		return meta;
	}

	public JsonHelper getMetaHelper() {
		return metaHelper;
	}

	public void handleErrors(Activity activity) {
		handleErrors(activity, null);
	}

	@Override
	public void onComplete() {
		super.onComplete();

		if (getResponse() != null) {
			JsonHelper helper = new JsonHelper(getResponse());

			dataHelper = new JsonHelper(helper.getObject(ApiKey.Response.DATA));
			metaHelper = new JsonHelper(helper.getObject(ApiKey.Response.META));

			meta = ResponseMeta.fromApi(helper.getObject(ApiKey.Response.DATA), helper.getObject(ApiKey.Response.META));

			if (meta.isSuccess()) {
				onSuccess();
			}
			else {
				handleErrorCode();
			}

		}
		else {
			// A missing body counts as failure with no parsed meta, so any event carries a null
			// meta and the fallback message.
			handleErrorCode();
		}

	}

	/**
	 * Does nothing unless a 422 filled errors. Each field's messages are joined with commas,
	 * passed to the listener and appended: for {email: [taken, invalid]}, the dialog shows the
	 * message, a blank line, then "- taken, invalid".
	 */
	public void handleErrors(Activity activity, ApiErrorListener errorListener) {

		if (errors == null || errors.isEmpty()) {
			return;
		}

		String errorMessage = getErrorMessage() + "\n";

		for (Map.Entry<String, ArrayList<String>> entry : errors.entrySet()) {
			String fieldKey = entry.getKey();
			ArrayList<String> fieldValues = entry.getValue();

			String fieldValue = "";
			for (String value : fieldValues) {
				if (!TextUtils.isEmpty(fieldValue)) {
					fieldValue += ", ";
				}

				fieldValue += value;
			}

			if (errorListener != null) {
				errorListener.onError(fieldKey, fieldValue);
			}

			if (!TextUtils.isEmpty(fieldValue)) {
				errorMessage += "\n- " + fieldValue;
			}
		}

		DialogUtil.error(activity, errorMessage, null).show();

	}

	/**
	 * False for 401, which has its own authentication event, and 422, whose messages handleErrors
	 * shows.
	 */
	protected boolean shouldShowError() {
		return getCode() != 401 && getCode() != 422;
	}

}

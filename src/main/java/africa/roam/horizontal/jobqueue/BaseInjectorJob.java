/*
 * Base for queued network jobs. onRun checks connectivity, asks the subclass's execute for a
 * Retrofit response, and then does one of two things: it stores the body and calls onSuccess, or
 * it turns the failure into a ResponseMeta for onFail. Error bodies shaped as a meta plus a data
 * object with a message are mapped by HTTP status to typed error events on the default EventBus,
 * each tagged with the subclass's getJobId. A cancel from the queue also ends in onFail, with the
 * cancel reason set on the meta. networkUtil is field-injected, so the subclass's inject must run
 * before onRun; the injector configured in YigitJobQueue calls it.
 */
package africa.roam.horizontal.jobqueue;

import africa.roam.horizontal.R;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorAuthentication;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorFieldValidation;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorGeneral;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorPermissions;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorSocialLogin;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.objects.BaseResponseWrapper;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.utils.GsonUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public abstract class BaseInjectorJob<T extends BaseResponseWrapper> extends Job {
    /**
     * Set when the subclass's inject runs; onRun reads it before anything else, so it must be
     * injected before the job runs.
     */
    @Inject
    NetworkUtil networkUtil;

    public static final int CODE_UNKNOWN = 0;
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_GENERAL_ERROR = 500;
    /**
     * Not an HTTP status: it marks a run skipped for lack of connectivity, and it is the only code
     * that receives the offline message.
     */
    public static final int CODE_NO_NETWORK = -1;
    public static final int CODE_FIELD_VALIDATION_ERROR = 400;
    public static final int CODE_AUTHENTICATION_ERROR = 401;
    public static final int CODE_PERMISSION_ERROR = 403;
    public static final int CODE_SOCIAL_LOGIN_ERROR = 418;
    /**
     * Handled like 401: both post NetworkErrorAuthentication.
     */
    public static final int CODE_SOCIAL_TOKEN_EXPIRED = 498;

    /**
     * Assigned only on the success path, just before onSuccess, and null otherwise, so read it
     * from onSuccess or later.
     */
    private T responseWrapper;
    /**
     * HTTP statuses downgraded to CODE_UNKNOWN. They are consulted only when the error body
     * parses; null means none.
     */
    private int[] failCodesToIgnore;

    /**
     * Passed into every typed error event that reportFailure posts.
     */
    protected abstract int getJobId();

    /**
     * Called inside onRun on the queue's worker. Returning null counts as CODE_UNKNOWN, and a
     * thrown exception goes to the queue's retry handling below.
     */
    protected abstract Response<T> execute();

    protected abstract void onSuccess();

    protected abstract void onFail(ResponseMeta meta);

    /**
     * Must call the component's inject for the concrete subclass so that both its own fields and
     * networkUtil get set.
     */
    public abstract void inject(ApplicationComponent injectorComponent);

    public BaseInjectorJob(Params params) {
        super(params);
    }

    public T getResponseWrapper() {
        return responseWrapper;
    }

    public void setFailCodesToIgnore(int[] failCodesToIgnore) {
        this.failCodesToIgnore = failCodesToIgnore;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Checked before execute, so no request is made while offline.
        if (!networkUtil.hasNetwork()) {
            reportFailure(CODE_NO_NETWORK, null);
            return;
        }

        Response<T> response = execute();

        if (response == null) {
            reportFailure(CODE_UNKNOWN, null);
            return;
        }

        int statusCode = response.code();

        // Success needs all three: a body, a meta in it, and isSuccess. A 2xx reply whose meta
        // reports failure also lands in the else branch, where Retrofit has no errorBody, so it
        // ends as an empty meta carrying that status.
        if (response.body() != null && response.body().getMeta() != null && response.body().getMeta().isSuccess()) {
            responseWrapper = response.body();
            onSuccess();

        } else {
            // string() reads the whole error body once; an IOException from it propagates out of
            // onRun.
            reportFailure(statusCode, response.errorBody() != null ? response.errorBody().string() : null);
        }

    }

    /**
     * With an error body in the form below, this parses meta and data, posts one typed error event,
     * then calls onFail. Without one, it builds an empty meta, posts no event and only calls onFail.
     * The body is read as {"meta":..., "data":{"message":..., "errors":...}}.
     */
    private void reportFailure(final int statusCode, String json) {
        ResponseMeta responseMeta;
        Gson gson = GsonUtils.getForServer();
        JsonObject object = parseErrorBody(gson, json);

        if (object != null) {

            JsonElement dataElement = object.get("data");
            JsonElement metaElement = object.get("meta");

            responseMeta = gson.fromJson(metaElement, ResponseMeta.class);

            // The server's meta is kept, but its code is replaced by the HTTP status.
            responseMeta.setCode(statusCode);
            String message = dataElement.getAsJsonObject().get("message").getAsString();
            responseMeta.setMessage(message);

            int errorCode = statusCode;

            // Codes marked as ignored are handled as unknown errors
            if (failCodesToIgnore != null) {
                for (int failCode : failCodesToIgnore) {
                    if (failCode == statusCode) {
                        errorCode = CODE_UNKNOWN;
                    }
                }
            }

            // Example: a 400 with data.errors {"email":["taken"]} posts
            // NetworkErrorFieldValidation carrying that map, while a 404 posts
            // NetworkErrorGeneral.
            switch (errorCode) {
                case CODE_AUTHENTICATION_ERROR: {
                    EventBus.getDefault().post(new NetworkErrorAuthentication(responseMeta, message, getJobId()));
                    break;
                }
                case CODE_PERMISSION_ERROR: {
                    EventBus.getDefault().post(new NetworkErrorPermissions(responseMeta, message, getJobId()));
                    break;
                }
                case CODE_SOCIAL_LOGIN_ERROR: {
                    EventBus.getDefault().post(new NetworkErrorSocialLogin(responseMeta, message, getJobId()));
                    break;
                }
                case CODE_SOCIAL_TOKEN_EXPIRED: {
                    EventBus.getDefault().post(new NetworkErrorAuthentication(responseMeta, message, getJobId()));
                    break;
                }
                case CODE_FIELD_VALIDATION_ERROR: {
                    NetworkErrorFieldValidation networkError = new NetworkErrorFieldValidation(responseMeta, message, getJobId());

                    Type errorType = new TypeToken<HashMap<String, ArrayList<String>>>() {
                    }.getType();
                    // If data has no "errors" key, the lookup yields null and Gson returns null,
                    // so the event carries null errors.
                    HashMap<String, ArrayList<String>> fieldErrors = gson.fromJson(dataElement.getAsJsonObject().get("errors"), errorType);

                    networkError.setErrors(fieldErrors);
                    EventBus.getDefault().post(networkError);

                    break;
                }
                default: {

                    // The event is posted with this meta object, and then its code becomes
                    // CODE_UNKNOWN. As a result, onFail sees 0 for every status not matched above,
                    // including ignored ones.
                    EventBus.getDefault().post(new NetworkErrorGeneral(responseMeta, message, getJobId()));

                    responseMeta.setCode(CODE_UNKNOWN);
                    break;
                }
            }

        } else {
            // Also reached when a body exists but fails parseErrorBody's shape checks, so a
            // malformed 401 body posts no authentication event.
            responseMeta = BaseDeserializer.getEmptyMeta();

            switch (statusCode) {
                case CODE_NO_NETWORK: {
                    responseMeta.setMessage(getApplicationContext().getString(R.string.offline_error));
                    break;
                }
            }

            // Unlike the parsed path, the raw status is kept here for any code, so a 500 without a
            // usable body reaches onFail as 500.
            responseMeta.setCode(statusCode);
        }

        onFail(responseMeta);
    }

    @Nullable
    private static JsonObject parseErrorBody(Gson gson, String json) {
        // Returning null for anything not shaped like the expected envelope lets reportFailure
        // call getAsJsonObject and getAsString without further checks.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonObject object = gson.fromJson(json, JsonObject.class);
            if (object == null || !object.has("meta") || !object.get("meta").isJsonObject()
                    || !object.has("data") || !object.get("data").isJsonObject()) {
                return null;
            }
            JsonElement message = object.getAsJsonObject("data").get("message");
            // A null JSON value is not a primitive, so "message":null is rejected here as well.
            if (message == null || !message.isJsonPrimitive()) {
                return null;
            }
            return object;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Code 0 matches an unknown failure, so onFail can tell a cancel apart only by the cancel
        // code.
        ResponseMeta meta = new ResponseMeta();

        meta.setSuccess(false);
        meta.setCode(CODE_UNKNOWN);
        meta.setMessage(null);

        meta.setCancelCode(cancelReason);

        onFail(meta);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.RETRY;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

}

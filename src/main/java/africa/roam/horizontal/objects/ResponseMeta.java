/*
 * Parses the meta block that comes with an API response into a success flag, a code, a message,
 * pagination, tokens, a redirect and credits. fromApi reads it by hand from org.json objects,
 * starting from the empty meta and overwriting fields. The Gson path fills the annotated fields by
 * reflection and leaves the two transient ones alone. Callers then ask isSuccess, getMessage and
 * the pagination helpers.
 */
package africa.roam.horizontal.objects;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.listings.ResponseMetaPagination;
import africa.roam.horizontal.objects.user.Credits;
import africa.roam.horizontal.objects.user.UserSocial;
import africa.roam.networking.JsonHelper;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * The "meta" object of every response. The job path reads it with Gson reflection (so the
 * serialized names are the JSON keys), the Api path with fromApi.
 */
public class ResponseMeta {
    @SerializedName("success")
    private boolean mSuccess;
    @SerializedName("code")
    private int mCode;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("pagination")
    private ResponseMetaPagination mPagination;
    @SerializedName("jwt")
    private String mFirebaseCustomToken;
    @SerializedName("user_social")
    private UserSocial mUserSocial;
    @SerializedName("redirect")
    private String mRedirect;
    /**
     * Transient, so Gson neither reads nor writes these two; credits come only from fromApi and
     * the cancel code only from setCancelCode.
     */
    private transient Credits mCredits;
    private transient int mCancelCode;

    public ResponseMeta() {
    }

    /**
     * Never null: with no meta object the result is an unsuccessful empty meta. An empty meta
     * message falls back to data.message, where error bodies carry it too.
     */
    public static ResponseMeta fromApi(JSONObject data, JSONObject meta) {
        JsonHelper json = new JsonHelper(meta);

        // Every field not set below keeps the value the shared empty meta gives it.
        ResponseMeta responseMeta = getEmptyMeta();
        responseMeta.setSuccess(json.getBoolean("success"));
        responseMeta.setCode(json.getInt("code"));
        responseMeta.setMessage(json.getString("message"));
        if (TextUtils.isEmpty(responseMeta.getMessage())) {
            // For example an empty meta message with data {"message":"Phone taken"} yields "Phone
            // taken".
            responseMeta.setMessage(new JsonHelper(data).getString("message"));
        }
        responseMeta.mFirebaseCustomToken = json.getString("jwt");
        responseMeta.mRedirect = json.getString("redirect");

        JsonHelper pagination = new JsonHelper(json.getObject("pagination"));
        // Pagination is created only when the key holds an object, so hasPagination tells a paged
        // response from an unpaged one.
        if (pagination.getObject() != null) {
            responseMeta.mPagination = new ResponseMetaPagination();
            // Like the Gson deserializer: last_page stands in when total_pages is missing or 0.
            responseMeta.mPagination.setTotalPages(pagination.getLong("total_pages"));
            // For example total_pages 0 with last_page 5 gives 5 pages; when both read as 0 the
            // count stays 0.
            if (responseMeta.mPagination.getTotalPages() == 0) {
                responseMeta.mPagination.setTotalPages(pagination.getLong("last_page"));
            }
        }

        // Only provider and token are copied from user_social; any other keys in it are ignored.
        JSONObject userSocial = json.getObject("user_social");
        if (userSocial != null) {
            responseMeta.mUserSocial = new UserSocial();
            responseMeta.mUserSocial.provider = new JsonHelper(userSocial).getString("provider");
            responseMeta.mUserSocial.token = new JsonHelper(userSocial).getString("token");
        }

        // Credits sit under the user object inside meta, not at meta's top level.
        JSONObject credits = json.getObject("user", "credits");
        if (credits != null) {
            responseMeta.mCredits = Credits.fromApi(credits);
        }

        return responseMeta;
    }

    public static ResponseMeta getEmptyMeta() {
        return BaseDeserializer.getEmptyMeta();
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * The reason a cancelled job gave, set by BaseInjectorJob.onCancel.
     */
    public void setCancelCode(int cancelCode) {
        mCancelCode = cancelCode;
    }

    public String getFirebaseCustomToken() {
        return mFirebaseCustomToken;
    }

    public UserSocial getUserSocial() {
        return mUserSocial;
    }

    public String getRedirect() {
        return mRedirect;
    }

    public Credits getCredits() {
        return mCredits;
    }

    public boolean hasPagination() {
        return mPagination != null;
    }

    /**
     * The long page count is narrowed to int; with no pagination the result is 0.
     */
    public int getTotalPages() {
        return mPagination != null ? (int) mPagination.getTotalPages() : 0;
    }
}

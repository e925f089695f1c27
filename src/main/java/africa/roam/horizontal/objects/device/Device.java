package africa.roam.horizontal.objects.device;

import africa.roam.networking.JsonHelper;

import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * This phone as registered for push messages. Gson writes it as the request body and into the
 * settings, so the serialized names are the JSON keys; id is the server's, once registered.
 */
public class Device {
    @SerializedName("id")
    public long id;
    @SerializedName("token")
    private String mToken;
    @SerializedName("platform")
    private String mPlatform;
    @SerializedName("model")
    private String mModel;
    @SerializedName("os_version")
    private String mOsVersion;

    /**
     * This phone with the current Firebase push token.
     */
    public static Device getCurrent() {
        return getCurrent(FirebaseInstanceId.getInstance().getToken());
    }

    public static Device getCurrent(String token) {
        Device device = new Device();
        device.mToken = token;
        device.mPlatform = "android";
        device.mModel = Build.MODEL;
        device.mOsVersion = Build.VERSION.RELEASE;

        return device;
    }

    public static Device fromApi(JSONObject jsonObject) {
        JsonHelper json = new JsonHelper(jsonObject);

        Device device = new Device();
        device.id = json.getLong("id");
        device.mToken = json.getString("token");
        device.mPlatform = json.getString("platform");
        device.mModel = json.getString("model");
        device.mOsVersion = json.getString("os_version");

        return device;
    }

    /**
     * The request arguments of a registration; the id is left out.
     */
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mToken);
        map.put("platform", mPlatform);
        map.put("model", mModel);
        map.put("os_version", mOsVersion);

        return map;
    }
}

/*
 * Builds and sends ad-tracking pixel URLs. init creates the process-wide instance, seeds fixed
 * params, loads a cached advertiser id and starts AdvertiserIdTask, whose success sets "ck" and
 * caches it. Event methods call buildUrl, which yields a URL only once an advertiser id is known,
 * and track sends that URL through Ion and clears it. fromUrl records whether the app was opened
 * from the matching utm_source, and conversions use that flag to set "cd" for 30 days. getInstance
 * returns null until init is called.
 */
package africa.roam.rtb;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.HashMap;
import java.util.Random;

public class RtbTracking implements AdvertiserIdTask.Listener {

    /**
     * Fixes the order of query parameters in the built URL; only these keys are emitted.
     */
    private static final String[] PARAM_KEYS = { "type", "ckt", "ck", "id", "cd" };

    private static RtbTracking instance = null;

    private boolean debug = false;
    private String debugBaseUrl = null;
    private String idPrefix;
    private SharedPreferences preferences;
    private HashMap<String, String> params;
    private String url;

    private RtbTracking(Context context, String idPrefix) {
        this.idPrefix = idPrefix;
        this.preferences = context.getSharedPreferences("rtb_tracking_preferences", Context.MODE_PRIVATE);
        this.params = new HashMap<>();

        this.putParam("type", "none");
        this.putParam("ckt", "AAID");

        new AdvertiserIdTask(context, this).execute();

        // An id cached on an earlier run is set here, so events built before the task reports can
        // still produce URLs.
        if (preferences.contains("advertiser_id")) {
            String advertiserId = preferences.getString("advertiser_id", null);
            if (!TextUtils.isEmpty(advertiserId)) {
                putParam("ck", advertiserId);
            }
        }
    }

    private boolean hasAdvertiserId() {
        if (params.containsKey("ck")) {
            return true;
        }
        return false;
    }

    public static RtbTracking getInstance() {
        return instance;
    }

    /**
     * Each call replaces the existing instance.
     */
    public static RtbTracking init(Context context, String idPrefix) {
        instance = new RtbTracking(context, idPrefix);
        return instance;
    }

    public RtbTracking category(String category) {
        this.buildUrl("category2", category);
        return this;
    }

    public RtbTracking conversion(String prefix) {
        return conversion(1f, prefix);
    }

    public RtbTracking fromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only a non-empty utm_source changes state: the flag is true only for the exact
            // matching value, and the timestamp restarts the 30-day window.
            Uri uri = Uri.parse(url);
            String queryParam = uri.getQueryParameter("utm_source");

            if (!TextUtils.isEmpty(queryParam)) {
                boolean isRtb = queryParam.equals("rtbhouse");
                this.preferences.edit().putBoolean("source_rtb", isRtb).apply();
                this.preferences.edit().putLong("source_rtb_timestamp", System.currentTimeMillis()).apply();
            }
        }
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public RtbTracking home() {
        this.buildUrl("home");
        return this;
    }

    public void onAdvertiserIdFailed() {
        if (this.debug) {
            Log.e("Rtb", "Failed to retrieve advertiser id");
        }
    }

    public void onAdvertiserIdSuccess(String advertiserId) {
        this.putParam("ck", advertiserId);
        this.preferences.edit().putString("advertiser_id", advertiserId).apply();
    }

    public RtbTracking product(String prefix) {
        this.buildUrl("offer", prefix);
        return this;
    }

    /**
     * Joins prefixes with commas, so ("A", "B") gives "A,B"; an empty first prefix adds no comma,
     * so ("", "B") gives "B".
     */
    public RtbTracking productList(String... prefixes) {
        String result = "";
        for(String tempPrefix: prefixes) {
            if (!TextUtils.isEmpty(result)) {
                result += ",";
            }
            result += tempPrefix;
        }
        this.buildUrl("listing", result);
        return this;
    }

    public RtbTracking setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RtbTracking setDebugBaseUrl(String url) {
        this.debugBaseUrl = url;
        return this;
    }

    /**
     * Sends asynchronously and clears url even when context is null, so each built URL is
     * attempted at most once; results are only logged in debug mode.
     */
    public void track(Context context) {
        if (!TextUtils.isEmpty(url)) {

            if (this.debug) {
                Log.d("Rtb", "Url: " + url);
            }

            if (context != null) {
                Ion.with(context).load(this.url).asString().setCallback(new FutureCallback<String>() {
                    public void onCompleted(Exception exception, String result) {

                        if (debug) {
                            if (exception != null) {
                                Log.e("Rtb", exception.getMessage(), exception);
                            } else {
                                Log.d("Rtb", "Success: " + result);
                            }
                        }

                    }

                });
            }

            this.url = null;
        } else {
            if (debug) {
                Log.e("Rtb", "The given url was null");
            }
        }
    }

    private boolean isRtbSource() {
        boolean isRtbSource = this.preferences.getBoolean("source_rtb", false);
        if (isRtbSource) {
            long now = System.currentTimeMillis();
            long timestamp = this.preferences.getLong("source_rtb_timestamp", -1);

            // A flag without a timestamp (-1) never expires. Otherwise it lasts 30 days from when it
            // was set.
            if (timestamp >= 0) {
                // the rtb source expires after 30 days
                long expiresAt = timestamp + 30 * DateUtils.DAY_IN_MILLIS;
                if (expiresAt < now) {
                    this.preferences.edit().putBoolean("source_rtb", false).apply();
                    this.preferences.edit().putLong("source_rtb_timestamp", -1).apply();
                    isRtbSource = false;
                }
            }
        }
        return isRtbSource;
    }

    public RtbTracking conversion(String orderId, String prefix) {
        return conversion(1f, orderId, prefix);
    }

    public RtbTracking conversion(float value, String prefix) {
        // nextInt(899999) returns 0 to 899998, so the generated order id runs from 100000 to
        // 999998.
        return conversion(value, Integer.toString(new Random().nextInt(899999) + 100000), prefix);
    }

    public RtbTracking conversion(float value, String orderId, String prefix) {
        boolean isRtbSource = this.isRtbSource();

        // "cd" exists only while this URL is built, so other events never carry it; a fresh source
        // flag gives cd=false. Value 2.5, order "77" and prefix "P" give id
        // idPrefix_orderstatus2_2.5_77_P.
        this.putParam("cd", Boolean.toString(!isRtbSource));
        this.buildUrl("orderstatus2", Float.toString(value), orderId, prefix);
        this.params.remove("cd");

        return this;
    }

    private void putParam(String key, String value) {
        // Null or empty values are dropped, so a missing advertiser id never sets "ck".
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            this.params.put(key, value);
        }
    }

    /**
     * The id is idPrefix joined with each part by "_"; for example, "app" with "offer" and "X1"
     * gives "app_offer_X1". Values are appended URL-encoded. Without an advertiser id, any pending
     * URL is discarded.
     */
    private void buildUrl(String... prefixes) {
        if (hasAdvertiserId()) {
            String id = idPrefix;
            for(String prefix: prefixes) {
                id += "_" + prefix;
            }
            // "id" stays in params until the next build overwrites it.
            this.params.put("id", id);

            String result = "";
            if (!TextUtils.isEmpty(this.debugBaseUrl)) {
                result += debugBaseUrl;
            } else {
                result += "https://creativecdn.com/tags";
            }

            boolean isFirst = true;
            for(String key: PARAM_KEYS) {
                if (params.containsKey(key)) {
                    if (isFirst) {
                        result += "?";
                        isFirst = false;
                    } else {
                        result += "&";
                    }
                    // Passing "," as an allowed character keeps productList's commas unencoded.
                    result += key + "=" + Uri.encode(params.get(key), ",");
                }
            }

            this.url = result;
        } else {
            this.url = null;
        }
    }

}

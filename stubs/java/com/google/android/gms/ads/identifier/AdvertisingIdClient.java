// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient (Google Play services'
// advertising id, an ad service that can't run here): one random id per install, kept in this
// stand-in's own preferences as the device keeps a real one.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

    private static final String PREFERENCES = "advertising_id_stand_in";
    private static final String KEY_ID = "id";

    /**
     * The install's id, made on the first call. Called off the main thread, like the real client.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return new Info(id);
    }

    public static final class Info {

        private final String mId;

        Info(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }
    }
}

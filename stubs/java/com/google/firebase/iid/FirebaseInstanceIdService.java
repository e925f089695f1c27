// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid, not on the class path).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service whose onTokenRefresh runs when the token changes; with the stand-in token fixed per
 * process, nothing calls it.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Connectivity check that reads the ConnectivityManager from the Application on every hasNetwork
 * call, so the answer reflects the current state.
 */
package africa.roam.horizontal.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class NetworkUtil {

    private Application application;

    public NetworkUtil(Application application) {
        this.application = application;
    }

    public boolean hasNetwork() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // An active network that is not connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}

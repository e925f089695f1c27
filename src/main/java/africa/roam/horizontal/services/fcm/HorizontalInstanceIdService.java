package africa.roam.horizontal.services.fcm;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.brokers.UserBroker;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

/**
 * Refreshes the messaging token and sends it on through UserBroker whenever the platform reports a
 * new one.
 */
public class HorizontalInstanceIdService extends FirebaseInstanceIdService{

    @Inject
    UserBroker userBroker;

    @Override
    public void onTokenRefresh() {
        // This fills userBroker, so it must run before uploadFirebaseToken or that call would hit
        // a null field.
        HorizontalApplication.component().inject(this);

        // The token itself is not written to the log
        FirebaseInstanceId.getInstance().getToken();
        Log.d("HorizontalInstanceIdSer", "Refreshed token");

        userBroker.uploadFirebaseToken();
    }
}

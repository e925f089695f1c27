package africa.roam.rtb;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Looks up the device's advertising id (AAID) off the main thread, through Google Play services'
 * ads identifier client, and reports it to the listener; a failed lookup reports a failure, and
 * RtbTracking then keeps an id an earlier run stored.
 */
public class AdvertiserIdTask extends AsyncTask<Void, Void, String> {

    private Context context;
    private Listener listener;

    public AdvertiserIdTask(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String advertiserId) {
        if (advertiserId != null && !advertiserId.isEmpty()) {
            listener.onAdvertiserIdSuccess(advertiserId);
        } else {
            listener.onAdvertiserIdFailed();
        }
    }

    public interface Listener {

        void onAdvertiserIdSuccess(String advertiserId);

        void onAdvertiserIdFailed();
    }
}

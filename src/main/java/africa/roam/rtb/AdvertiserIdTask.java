package africa.roam.rtb;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Looks up the device's advertising id (AAID) off the main thread and reports it to the listener.
 * The advertising id comes from Google Play services' ads identifier client, which this build
 * does not hold, so the lookup finds none and reports a failure; RtbTracking then keeps an id an
 * earlier run stored.
 */
public class AdvertiserIdTask extends AsyncTask<Void, Void, String> {

    private Listener listener;

    public AdvertiserIdTask(Context context, Listener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return null;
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

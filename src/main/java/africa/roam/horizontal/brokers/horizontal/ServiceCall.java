package africa.roam.horizontal.brokers.horizontal;

import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import java.io.IOException;

import retrofit2.Response;

/**
 * One rest service request made by a broker. execute turns an IOException into a null response,
 * as the brokers' callers expect.
 */
interface ServiceCall<R> {
    Response<R> run() throws IOException;

    static <R> Response<R> execute(String tag, ServiceCall<R> serviceCall) {
        try {
            return serviceCall.run();
        } catch (IOException ex) {
            Log.e(tag, ex.getMessage(), ex);
            FirebaseCrash.report(ex);
            return null;
        }
    }
}

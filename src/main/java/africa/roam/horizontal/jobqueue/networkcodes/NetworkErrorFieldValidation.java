package africa.roam.horizontal.jobqueue.networkcodes;

import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.utils.DialogUtil;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Posted when the server rejects fields of a request; the errors map each field name to its
 * messages.
 */
public class NetworkErrorFieldValidation extends BaseNetworkError {
    private HashMap<String, ArrayList<String>> errors;

    public interface ErrorListener {
        void onError(String name, String message);
    }

    public NetworkErrorFieldValidation(ResponseMeta meta, String message, int jobId) {
        super(meta, message, jobId);
    }

    public HashMap<String, ArrayList<String>> getErrors() {
        return errors;
    }

    public void setErrors(HashMap<String, ArrayList<String>> errors) {
        this.errors = errors;
    }

    /**
     * Tells the listener of each field with its messages joined by ", ", then shows one dialog:
     * the message, then a line per field that has text.
     */
    public void showDialog(Activity activity, ErrorListener listener) {
        String errorMessage = getMessage(activity) + "\n";

        if (errors != null) {
            for (Map.Entry<String, ArrayList<String>> entry : errors.entrySet()) {
                String fieldValue = entry.getValue() != null ? TextUtils.join(", ", entry.getValue()) : "";

                if (listener != null) {
                    listener.onError(entry.getKey(), fieldValue);
                }

                if (!TextUtils.isEmpty(fieldValue)) {
                    errorMessage += "\n- " + fieldValue;
                }
            }
        }

        DialogUtil.error(activity, errorMessage, null).show();
    }
}

package africa.roam.horizontal.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    private IntentUtils() { }

    public static Intent getWebIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static Intent getCallIntent(String number) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
    }

    /**
     * Starts the intent in another app. When no app can take it, a dialog shows the error message
     * and offers to copy the value instead.
     */
    public static void showExternal(Activity activity, Intent intent, String errorMessage, String copyValue) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DialogUtil.copy(activity, errorMessage, copyValue).show();
        }
    }

    public static void shareUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}

/*
 * Base class for the app's notifications. It holds the Context, derives channel, group and tag
 * prefixes from one shared base string, and builds PendingIntents that launch a stack of
 * activities rooted at the main screen. Subclasses supply show() and use the helpers for strings,
 * the small icon and intent flags.
 */
package africa.roam.horizontal.notification;

import africa.roam.horizontal.R;
import africa.roam.horizontal.ui.activities.MainActivity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.StringRes;

import java.util.ArrayList;

public abstract class Notification {
    private Context context;
    private int smallIconResId = -1;

    public Notification(Context context) {
        this.context = context;
    }

    private static String getPackageBase() {
        return "com.zoomtanzania".concat("notification");
    }

    protected static String getChannelBase() {
        return getPackageBase().concat("channel");
    }

    protected static String getGroupBase() {
        return getPackageBase().concat("group");
    }

    protected static String getTagBase() {
        return getPackageBase().concat("tag");
    }

    protected Intent addIntentFlags(Intent intent) {
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK;

        // setFlags replaces any flags the intent already had with NEW_TASK alone, which is needed
        // to start an activity from outside an activity context.
        intent.setFlags(flags);
        return intent;
    }

    protected PendingIntent getPendingIntent(Intent intent, int requestCode) {
        ArrayList<Intent> intents = new ArrayList<>();
        intents.add(intent);

        return getPendingIntent(intents, requestCode);
    }

    /**
     * Inserts into the caller's list, so the list passed in is changed; FLAG_ONE_SHOT lets the
     * PendingIntent be sent only once.
     */
    protected PendingIntent getPendingIntent(ArrayList<Intent> intents, int requestCode) {
        // MainActivity always sits at the bottom of the back stack
        intents.add(0, addIntentFlags(MainActivity.getIntent(getContext())));

        Intent[] intentArray = new Intent[intents.size()];
        for (int i = 0; i < intents.size(); i++) {
            intentArray[i] = intents.get(i);
        }

        return PendingIntent.getActivities(getContext(), requestCode, intentArray, PendingIntent.FLAG_ONE_SHOT);
    }

    protected Context getContext() {
        return context;
    }

    public abstract void show();

    protected String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    protected int getSmallIcon() {
        // -1 marks the icon as not yet chosen; the choice is made once per instance and then
        // cached.
        if (smallIconResId == -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                smallIconResId = R.drawable.ic_alert;
            } else {
                smallIconResId = R.mipmap.ic_launcher;
            }
        }

        return smallIconResId;
    }
}

/*
 * notifySimple creates the upload channel if needed, posts the notification and returns its
 * builder. Changes the caller makes to the builder appear only after it is posted again under the
 * same notificationId.
 */
package africa.roam.horizontal.notification;

import africa.roam.horizontal.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Shows a quiet, ongoing notification for background work (image uploads) on its own channel,
 * and returns its builder so the caller can update the progress under the same id.
 */
public class NotificationUtil {

    /**
     * The base from Notification.getChannelBase() with "upload" appended, computed once when the
     * class loads.
     */
    public static final String CHANNEL_ID = Notification.getChannelBase().concat("upload");

    private NotificationUtil() { }

    public static NotificationCompat.Builder notifySimple(Context context, int notificationId, @StringRes int title,
                                                          @StringRes int text, PendingIntent contentIntent) {
        // Notification channels exist only from Android O. On older versions, NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_title_image_upload), NotificationManager.IMPORTANCE_LOW);
            // Calling this again with an existing channel id does not add a second channel, so it
            // can run on every call.
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        // Only the first post alerts the user, and later updates under the same id stay silent.
        // The notification cannot be swiped away, so the caller must cancel it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_alert)
                .setContentTitle(context.getString(title))
                .setContentText(context.getString(text))
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOnlyAlertOnce(true)
                .setOngoing(true);

        // Replaces any notification already shown with this id.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
        return builder;
    }
}

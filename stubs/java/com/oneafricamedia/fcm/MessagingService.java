// Stand-in for com.oneafricamedia.fcm.MessagingService (the maker's messaging library, not served).
package com.oneafricamedia.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;

/**
 * Turns each incoming RemoteMessage into a NotificationMessage and hands it to
 * onCustomMessageReceived; a failure there goes to unknownMessage. sendNotification posts a
 * notification with the subclass's pending intent and icons; outside the allowed hours it is
 * posted silently.
 */
public abstract class MessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "messages";

    private boolean mInjected;

    protected abstract PendingIntent getPendingIntent(String message);

    protected abstract int getLargeIcon(String message);

    protected abstract int getSmallIcon(String message);

    /**
     * {first hour, last hour}: notifications make a sound from the first hour until the last.
     */
    protected abstract int[] getAllowedHours();

    protected abstract void unknownMessage(Exception e, RemoteMessage remoteMessage);

    protected abstract void onNotificationProcessed(NotificationMessage message);

    protected abstract void onCustomMessageReceived(NotificationMessage message) throws Exception;

    protected abstract void initInjection();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (!mInjected) {
            initInjection();
            mInjected = true;
        }
        NotificationMessage message = new NotificationMessage(remoteMessage);
        try {
            onCustomMessageReceived(message);
        } catch (Exception e) {
            unknownMessage(e, remoteMessage);
        }
        onNotificationProcessed(message);
    }

    protected void sendNotification(NotificationMessage message) {
        String text = message.getMessage();
        String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        String title = message.getTitle() != null ? message.getTitle() : appName;

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getSmallIcon(text))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), getLargeIcon(text)))
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(getPendingIntent(text))
                .setAutoCancel(true);

        int[] hours = getAllowedHours();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hours != null && hours.length == 2 && (hour < hours[0] || hour >= hours[1])) {
            builder.setSilent(true);
        } else {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS);
        }

        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
    }
}

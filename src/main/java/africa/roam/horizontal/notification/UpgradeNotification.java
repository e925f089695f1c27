/*
 * Shows one notification about upgrading a given listing, with a caller-supplied title and text.
 * Its tap and its upgrade action share one PendingIntent built from
 * ListingCreateConfirmActivity.getIntentUpgrade for that listing, stacked above the main screen.
 * createChannel registers the channel on API 26 and later and must run before show there.
 */
package africa.roam.horizontal.notification;

import africa.roam.horizontal.R;
import africa.roam.horizontal.ui.activities.ListingCreateConfirmActivity;
import africa.roam.horizontal.utils.Constant;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class UpgradeNotification extends Notification {
    private String title;
    private String text;
    private String listingId;

    private static final String channelId = getChannelBase().concat("upgrade");
    /**
     * This tag string is the tag base plus "upgrade", distinct from the other subclasses.
     */
    private static final String singleTag = getTagBase().concat("upgrade");

    public UpgradeNotification(Context context, String title, String text, String listingId) {
        super(context);

        this.title = title;
        this.text = text;
        // The listing id is only handed on to the intent, so unlike the rejected-listing
        // notification it is never parsed here.
        this.listingId = listingId;
    }

    private PendingIntent createContentIntent() {
        // Request code 1 is fixed, so every upgrade notification's PendingIntent uses the same
        // code, and FLAG_ONE_SHOT lets it be sent once.
        return getPendingIntent(addIntentFlags(ListingCreateConfirmActivity.getIntentUpgrade(getContext(), listingId)),1);
    }

    public static void createChannel(Context context) {
        // Below API 26 no channel is created and the builder's channel id has no effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.notification_channel_title_upgraded), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public void show() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        // The id is fixed, so a newer upgrade notification replaces the one already shown.
        notificationManager.notify(singleTag, Constant.NOTIFICATION_ID_UPGRADE,  buildNotification().build());
    }

    private NotificationCompat.Builder buildNotification() {
        PendingIntent pendingIntent = createContentIntent();

        // The collapsed view shows the text on one line; the big text style shows it in full when
        // expanded.
        return new NotificationCompat.Builder(getContext(), channelId)
                .setSmallIcon(getSmallIcon())
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text))
                .addAction(
                        R.drawable.ic_listing_create_step_tick,
                        getString(R.string.upgrade),
                        pendingIntent);
    }
}

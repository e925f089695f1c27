/*
 * Notifies that a listing was rejected, showing the given reason text under a fixed title. Tapping
 * it or its edit action opens the listing for editing above the main screen. The listing id string
 * serves as both the notification id and the PendingIntent request code, so it must parse as an
 * int. createChannel must run before show on API 26 and later.
 */
package africa.roam.horizontal.notification;

import africa.roam.horizontal.R;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class ListingRejectedNotification extends Notification {
    private String listingId;
    private String text;

    private static final String channelId = getChannelBase().concat("listing_rejected");
    private static final String singleTag = getTagBase().concat("listing_rejected_single");

    public ListingRejectedNotification(Context context, String id, String text) {
        super(context);

        this.listingId = id;
        this.text = text;
    }

    private PendingIntent createContentIntent() {
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric id, or
        // one outside int range.
        return getPendingIntent(addIntentFlags(ListingCreateActivity.getListingIntent(getContext(), listingId)), Integer.parseInt(listingId));
    }

    public static void createChannel(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.notification_channel_title_listing_rejected), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public void show() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        // The id is parsed before the notification is built, so a bad id fails before anything is
        // posted; keying by listing id means a second rejection of the same listing replaces the
        // first.
        notificationManager.notify(singleTag, Integer.parseInt(listingId),  buildNotification().build());
    }

    private NotificationCompat.Builder buildNotification() {
        PendingIntent pendingIntent = createContentIntent();

        // The collapsed view shows the reason on one line; the big text style shows it in full
        // when expanded.
        return new NotificationCompat.Builder(getContext(), channelId)
                .setSmallIcon(getSmallIcon())
                .setContentTitle(getString(R.string.notification_listing_rejected_expanded_title))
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
                        R.drawable.ic_edit_primary,
                        getString(R.string.actions_edit),
                        pendingIntent);
    }
}

/*
 * Posts the notifications for one alert: a grouped inbox-style summary with every matched
 * listing's title, plus one expandable notification per listing. The constructor derives the group
 * key and summary id from the alert id. show posts the summary first, then each child, all on the
 * alert channel, which createChannel must have registered beforehand. Tapping the summary opens
 * the alert's listings above the alerts list, while tapping a child or its action opens that
 * listing's details; every stack has the main screen at its root.
 */
package africa.roam.horizontal.notification;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.ui.activities.AlertListingsActivity;
import africa.roam.horizontal.ui.activities.AlertsListActivity;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AlertNotification extends Notification {
    private List<Listing> listings;
    private Alert alert;

    private int notificationId;
    private String groupKey;

    public static final String ID = "alert";

    public static final String GROUP_BASE = getGroupBase().concat(ID);
    public static final String CHANNEL_ID = getChannelBase().concat(ID);
    /**
     * The summary and single tags are the tag base plus "alert_summary" and "alert_single",
     * distinct from the other subclasses, so a chat with the same numeric id does not replace them.
     */
    public static final String TAG_SUMMARY = getTagBase().concat("alert_summary");
    public static final String TAG_SINGLE = getTagBase().concat("alert_single");

    public AlertNotification(Context context, @NonNull Alert alert, @NonNull List<Listing> listings) {
        super(context);

        this.alert = alert;
        this.listings = listings;

        // For alert id 42 the key is GROUP_BASE followed by "_42", so listings of different alerts
        // form separate groups.
        groupKey = GROUP_BASE.concat("_").concat(Long.toString(this.alert.getId()));
        // The long id is cast to int, keeping only its low 32 bits; id 4294967297 becomes 1.
        notificationId = (int) this.alert.getId();
    }

    private PendingIntent createContentIntent() {
        ArrayList<Intent> intents = new ArrayList<>();

        // Order matters: getPendingIntent puts the main screen first, so the back stack runs main
        // screen, alerts list, then the alert's listings on top.
        intents.add(addIntentFlags(AlertsListActivity.getIntent(getContext())));
        intents.add(addIntentFlags(AlertListingsActivity.getIntent(getContext(), alert)));

        return getPendingIntent(intents, notificationId);
    }

    private PendingIntent createListingIntent(long listingId) {
        // The listing id doubles as the request code, cast to int like the notification id.
        return getPendingIntent(addIntentFlags(ListingDetailsActivity.newIntent(getContext(), Long.toString(listingId))), (int) listingId);
    }

    /**
     * Must run before show on API 26 and later, since a notification posted to an unregistered
     * channel is not shown; older versions have no channels.
     */
    public static void createChannel(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_title_alerts), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public static void show(Context context, @NonNull Alert alert, List<Listing> listings) {
        new AlertNotification(context, alert, listings).show();
    }

    @Override
    public void show() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        NotificationCompat.Builder summaryBuilder = buildSummaryNotification();
        // Summary and children use different tags, so a child whose listing id equals the alert id
        // does not replace the summary.
        notificationManager.notify(TAG_SUMMARY, notificationId, summaryBuilder.build());

        // An empty list posts only the summary; each listing is keyed under TAG_SINGLE by its id,
        // so the same listing in a later alert replaces its earlier notification.
        for (Listing listing : listings) {
            NotificationCompat.Builder singleBuilder = buildListingNotification(listing);
            notificationManager.notify(TAG_SINGLE, (int) listing.getId(), singleBuilder.build());
        }
    }

    private NotificationCompat.Builder buildSummaryNotification() {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
                .setSummaryText(alert.getTitle());

        for(Listing item: listings){
            inboxStyle.addLine(item.getTitle());
        }

        inboxStyle.setBigContentTitle(getString(R.string.notification_title_big_alerts));

        // Marked as group summary with the children's group key, so the system bundles them under
        // it; it also cancels itself when tapped.
        return new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                .setContentTitle(alert.getTitle())
                .setContentText(getString(R.string.notification_summary_content_alerts))
                .setSmallIcon(getSmallIcon())
                .setGroup(groupKey)
                .setStyle(inboxStyle)
                .setContentIntent(createContentIntent())
                .setAutoCancel(true)
                .setGroupSummary(true);
    }

    private NotificationCompat.Builder buildListingNotification(@NonNull Listing listing) {
        // One PendingIntent serves both the body tap and the View action, so both open the
        // listing's details.
        PendingIntent pendingIntent = createListingIntent(listing.getId());

        return new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                .setSmallIcon(getSmallIcon())
                .setContentTitle(listing.getTitle())
                .setContentText(listing.getDescription())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setGroup(groupKey)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(listing.getDescription()))
                .addAction(
                        R.drawable.ic_done_grey,
                        getString(R.string.view),
                        pendingIntent);
    }
}

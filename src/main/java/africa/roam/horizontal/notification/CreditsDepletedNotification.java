/*
 * Shows a single notification telling the user their credits are used up, with a caller-supplied
 * title and text, on its own channel. Its tap and its buy-credits action share one PendingIntent
 * that opens the credit bundle screen above the main screen. createChannel registers the channel
 * on API 26 and later and must run before show there.
 */
package africa.roam.horizontal.notification;

import africa.roam.horizontal.R;
import africa.roam.horizontal.ui.activities.CreditBundleActivity;
import africa.roam.horizontal.utils.Constant;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class CreditsDepletedNotification extends Notification {

    private static final String channelId = getChannelBase().concat("credits_depleted");
    /**
     * This tag string is the tag base plus "credits_depleted", distinct from the other subclasses.
     */
    private static final String singleTag = getTagBase().concat("credits_depleted");

    private String title;
    private String text;

    public CreditsDepletedNotification(Context context, String title, String text) {
        super(context);

        this.title = title;
        this.text = text;
    }

    private PendingIntent createContentIntent() {
        // Request code 1 is fixed, so every notification of this kind uses the same code; the back
        // stack is main screen, then the credit bundle screen on top.
        return getPendingIntent(addIntentFlags(CreditBundleActivity.getIntent(getContext())),1);
    }

    public static void createChannel(Context context) {
        // Below API 26 no channel is created and the builder's channel id has no effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.notification_channel_title_credits_depleted), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public void show() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        // The id is fixed, so a newer credits notification replaces the one already shown
        // instead of adding another.
        notificationManager.notify(singleTag, Constant.NOTIFICATION_ID_CREDITS_DEPLETED,  buildNotification().build());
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
                        getString(R.string.text_buy_credits),
                        pendingIntent);
    }
}

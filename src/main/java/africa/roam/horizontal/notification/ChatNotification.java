package africa.roam.horizontal.notification;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.chats.ChatMessage;
import africa.roam.horizontal.objects.chats.ChatThread;
import africa.roam.horizontal.ui.activities.ChatDetailActivity;
import africa.roam.horizontal.ui.activities.MessagesActivity;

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

public class ChatNotification extends Notification {
    private List<ChatMessage> messages;
    private ChatThread thread;

    private int unreadCount = 0;
    private int notificationId;
    /**
     * This is static and overwritten by every constructor. The static show() passes along whatever
     * value the last instance stored. If no instance was ever built, Long.parseLong in show()
     * throws as soon as an unread message is found.
     */
    private static String currentUserId;
    private String groupKey;

    private static final String groupBase = getGroupBase().concat("chat");
    private static final String channelId = getChannelBase().concat("chat");
    private static final String summaryTag = getTagBase().concat("summary");
    private static final String singleTag = getTagBase().concat("single");

    public ChatNotification(Context context, ChatThread thread, List<ChatMessage> messages, String user_id) {
        super(context);

        this.thread = thread;
        this.messages = messages;

        // There is one group per thread, for example thread 7 gives groupBase + "_7", so all its
        // messages stack under one summary.
        groupKey = groupBase.concat("_").concat(Long.toString(this.thread.getId()));
        // The cast keeps only the low 32 bits of the thread id.
        notificationId = (int) this.thread.getId();
        currentUserId = user_id;
    }

    private PendingIntent createContentIntent() {
        ArrayList<Intent> intents = new ArrayList<>();

        intents.add(addIntentFlags(MessagesActivity.getIntent(getContext())));

        return getPendingIntent(intents, notificationId);
    }

    private PendingIntent createThreadIntent(ChatThread thread, long id) {
        Intent intent = addIntentFlags(ChatDetailActivity.getChatDetailActivityIntentUsingChatThread(getContext(), thread));
        // unreadCount is read when the intent is built. show() finishes counting before building
        // any message notification, so every intent carries the final total.
        intent.putExtra("unread_messages_count", unreadCount);

        return getPendingIntent(intent, (int) id);
    }

    public static void createChannel(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.notification_channel_title_chat), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public static void show(Context context, ChatThread thread, List<ChatMessage> messages) {
        new ChatNotification(context, thread, messages, currentUserId).show();
    }

    @Override
    public void show() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());

        // Only unread messages from other senders are posted individually and counted.
        List<ChatMessage> items = new ArrayList<>();

        for (ChatMessage message: messages) {
            if(!message.isRead()) {
                // Skip messages sent by the current user
                if(message.getSenderId() == Long.parseLong(currentUserId)) continue;

                items.add(message);
                // The count is never reset, so calling show() twice on the same instance adds to
                // it again.
                unreadCount++;
            }
        }
        
        // Nothing is posted, not even a summary, when there are no unread messages from others.
        if(items.isEmpty()) return;

        notificationManager.notify(summaryTag, notificationId,  buildSummaryNotification().build());
        for (ChatMessage item : items) {
            // The message id is the notification id, so re-showing the same message replaces it
            // rather than duplicating it.
            notificationManager.notify(singleTag, (int) item.getId(), buildMessageNotification(item).build());
        }
    }

    private NotificationCompat.Builder buildSummaryNotification() {

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle()
                .setSummaryText(thread.getTitle());

        for(ChatMessage message: messages){
            // Don't add read messages to the summary
            if(message.isRead()) continue;
            inboxStyle.addLine(message.getMessage());
        }

        inboxStyle.setBigContentTitle(getString(R.string.notification_title_big_chat));

        return new NotificationCompat.Builder(getContext(), channelId)
                .setContentTitle(thread.getTitle())
                .setContentText(getString(R.string.notification_summary_content_chat))
                .setSmallIcon(getSmallIcon())
                .setGroup(groupKey)
                .setStyle(inboxStyle)
                .setContentIntent(createContentIntent())
                .setAutoCancel(true)
                .setGroupSummary(true);
    }

    private NotificationCompat.Builder buildMessageNotification(@NonNull ChatMessage message) {
        // The message id is the request code, giving each message its own one-shot PendingIntent.
        PendingIntent pendingIntent = createThreadIntent(thread, message.getId());

        String messageString = message.getMessage();
        // Text-less messages get a placeholder. The isImage() flag picks image text, and anything
        // else is treated as a file.
        if(messageString.isEmpty()) {
            if(message.isImage()) {
                messageString = getString(R.string.notification_chat_image_message);
            }
            else {
                messageString = getString(R.string.notification_chat_file_message);
            }
        }

        return new NotificationCompat.Builder(getContext(), channelId)
                .setSmallIcon(getSmallIcon())
                .setContentTitle(getString(R.string.notification_chat_expanded_title))
                .setContentText(messageString)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setGroup(groupKey)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageString))
                .addAction(R.drawable.ic_done_grey, getString(R.string.view), pendingIntent);
    }
}

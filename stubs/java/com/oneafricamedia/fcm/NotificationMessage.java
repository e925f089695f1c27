// Stand-in for com.oneafricamedia.fcm.NotificationMessage (the maker's messaging library, not served).
package com.oneafricamedia.fcm;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * An incoming push message: its data payload, its type (data "type"), and its title and message
 * (the notification part, else data "title" / "message").
 */
public class NotificationMessage {

    private final Map<String, String> mData;
    private final String mTitle;
    private final String mMessage;
    private final boolean mNotificationMessage;

    public NotificationMessage(RemoteMessage remoteMessage) {
        mData = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        mNotificationMessage = notification != null;
        mTitle = mNotificationMessage ? notification.getTitle() : mData.get("title");
        mMessage = mNotificationMessage ? notification.getBody() : mData.get("message");
    }

    public Map<String, String> getData() {
        return mData;
    }

    public String getData(String key) {
        return mData.get(key);
    }

    public String getType() {
        return mData.get("type");
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * True when the message came with a notification part.
     */
    public boolean isNotificationMessage() {
        return mNotificationMessage;
    }

    @Override
    public String toString() {
        return "NotificationMessage{type=" + getType() + ", title=" + mTitle + ", message=" + mMessage + ", data=" + mData + "}";
    }
}

/*
 * Holds one chat thread summary, built either from the server's JSON array by fromApi or from a
 * Parcel when handed between Android components. fromApi maps each JSON object's flat keys onto
 * the fields through JsonHelper. The Parcel constructor and writeToParcel carry the same ten
 * fields in one fixed order, so the two must change together. After that the object is only read,
 * through its getters.
 */
package africa.roam.horizontal.objects.chats;

import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A conversation between a buyer and a seller about one listing, as the chat list shows it.
 */
public class ChatThread implements Parcelable {
    private long mId;
    private long mListingId;
    private boolean mIsRead;
    private String mTitle;
    private String mLastMessage;
    private String mLastMessageSender;
    private long mBuyerId;
    private String mSellerAvatar;
    private String mBuyerAvatar;
    private int mUnreadMessagesCount;

    /**
     * Lets Android rebuild threads from a Parcel, one at a time through the protected constructor
     * or as an empty array of the requested size.
     */
    public static final Creator<ChatThread> CREATOR = new Creator<ChatThread>() {
        @Override
        public ChatThread createFromParcel(Parcel in) {
            return new ChatThread(in);
        }

        @Override
        public ChatThread[] newArray(int size) {
            return new ChatThread[size];
        }
    };

    public ChatThread() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, long, byte, three strings, long, two
     * strings, int. Reading in any other order shifts every later value.
     */
    protected ChatThread(Parcel in) {
        mId = in.readLong();
        mListingId = in.readLong();
        // The flag travels as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        mIsRead = in.readByte() != 0;
        mTitle = in.readString();
        mLastMessage = in.readString();
        mLastMessageSender = in.readString();
        mBuyerId = in.readLong();
        mSellerAvatar = in.readString();
        mBuyerAvatar = in.readString();
        mUnreadMessagesCount = in.readInt();
    }

    /**
     * getItem turns one JSON object into a thread, and JsonHelper.loop applies it across the array
     * to produce the returned list.
     */
    public static ArrayList<ChatThread> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<ChatThread>() {
            @Override
            public ChatThread getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                ChatThread thread = new ChatThread();
                thread.mId = json.getLong("id");
                thread.mListingId = json.getLong("listing_id");
                thread.mIsRead = json.getBoolean("is_read");
                thread.mTitle = json.getString("title");
                // Never null: a thread whose last message is a file has an empty text.
                String lastMessage = json.getString("last_message");
                thread.mLastMessage = lastMessage != null ? lastMessage : "";
                thread.mLastMessageSender = json.getString("last_message_sender");
                thread.mBuyerId = json.getLong("buyer_id");
                thread.mSellerAvatar = json.getString("seller_avatar");
                thread.mBuyerAvatar = json.getString("buyer_avatar");
                thread.mUnreadMessagesCount = json.getInt("unread_messages_count");

                return thread;
            }
        });
    }

    public long getId() {
        return mId;
    }

    public long getListingId() {
        return mListingId;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLastMessage() {
        return mLastMessage;
    }

    public String getLastMessageSender() {
        return mLastMessageSender;
    }

    public long getBuyerId() {
        return mBuyerId;
    }

    public String getSellerAvatar() {
        return mSellerAvatar;
    }

    public String getBuyerAvatar() {
        return mBuyerAvatar;
    }

    public int getUnreadMessagesCount() {
        return mUnreadMessagesCount;
    }

    /**
     * Nothing here is a file descriptor, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the Parcel constructor's order; a new field needs the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeLong(mListingId);
        dest.writeByte(mIsRead ? (byte) 1 : (byte) 0);
        dest.writeString(mTitle);
        dest.writeString(mLastMessage);
        dest.writeString(mLastMessageSender);
        dest.writeLong(mBuyerId);
        dest.writeString(mSellerAvatar);
        dest.writeString(mBuyerAvatar);
        dest.writeInt(mUnreadMessagesCount);
    }
}

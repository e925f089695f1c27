/*
 * Represents one chat message read from the API: its text, sender, read flag, send time and an
 * optional attached file. fromApi builds the messages from a JSON array. isImage checks the
 * attachment so a caller can tell picture messages apart.
 */
package africa.roam.horizontal.objects.chats;

import africa.roam.horizontal.objects.File;
import africa.roam.horizontal.utils.DateUtils;
import africa.roam.networking.JsonHelper;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One message of a chat thread, with the file attached to it, if any.
 */
public class ChatMessage {
    private long mId;
    private String mMessage;
    private long mSenderId;
    private boolean mIsRead;
    /**
     * Parsed from the created_at text by DateUtils.format.
     */
    private Date mCreatedAt;
    /**
     * Null unless the JSON had an attachment object.
     */
    private File mFile;

    public static ArrayList<ChatMessage> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<ChatMessage>() {
            @Override
            public ChatMessage getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                ChatMessage message = new ChatMessage();
                message.mId = json.getLong("id");
                // Never null: a file message has an empty text.
                String text = json.getString("message");
                message.setMessage(text != null ? text : "");
                message.mSenderId = json.getLong("sender_id");
                message.mIsRead = json.getBoolean("is_read");
                message.mCreatedAt = DateUtils.format(json.getString("created_at"));
                // Checked first, so File.fromApi only ever gets a non-null object.
                if (json.getObject("attachment") != null) {
                    message.setFile(File.fromApi(json.getObject("attachment")));
                }

                return message;
            }
        });
    }

    public long getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public long getSenderId() {
        return mSenderId;
    }

    /**
     * As sent in is_read; nothing here changes it after parsing.
     */
    public boolean isRead() {
        return mIsRead;
    }

    /**
     * True when the attached file is an image.
     */
    public boolean isImage() {
        // False for a message without a file, whatever its text.
        return mFile != null && mFile.isImage();
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public File getFile() {
        return mFile;
    }

    /**
     * Replaces any attachment; a null file makes isImage false.
     */
    public void setFile(File file) {
        mFile = file;
    }
}

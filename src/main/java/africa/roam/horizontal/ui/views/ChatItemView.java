/*
 * Builds a chat row from the view_chat_item layout and offers setters that write straight into its
 * child views. Both constructors run init, which inflates the layout into this FrameLayout and
 * caches the child views, so every setter relies on that lookup having happened.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.utils.GlideUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A chat thread row: the other party's avatar and name, the last message and an unread counter.
 */
public class ChatItemView extends FrameLayout {

    private View container;
    private ImageView avatarView;
    private TextView senderNameView;
    private TextView lastMessageView;
    private TextView unreadCounterView;

    public ChatItemView(Context context) {
        super(context);
        init();
    }

    public ChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is inflated with this view as its root, so its views become children of this
        // FrameLayout and the findViewById calls below can find them.
        inflate(getContext(), R.layout.view_chat_item, this);
        container = findViewById(R.id.layout_content_wrapper);
        avatarView = findViewById(R.id.image_avatar);
        senderNameView = findViewById(R.id.text_title);
        lastMessageView = findViewById(R.id.text_message);
        unreadCounterView = findViewById(R.id.text_counter);
    }

    public void setAvatar(String url) {
        // The avatar is loaded through GlideUtils with centre-crop, so the image fills its view
        // and is cropped rather than letterboxed.
        GlideUtils.init(getContext(), url).centerCrop().into(avatarView);
    }

    public void setChatItemContainerBackgroundColour(int colour) {
        // Colours the inner wrapper, not this outer FrameLayout.
        container.setBackgroundColor(colour);
    }

    /**
     * Shown in place of the last message when that message was a file.
     */
    public void setFileMessage() {
        lastMessageView.setText(R.string.notification_chat_file_message);
    }

    public void setLastMessage(String message) {
        lastMessageView.setText(message);
    }

    public void setSenderName(String name) {
        senderNameView.setText(name);
    }

    /**
     * A count of 0 or less hides the counter.
     */
    public void showUnreadMessageCounter(int count) {
        if (count > 0) {
            // Integer.toString gives the digits, e.g. 12 shows "12"; passing the int to setText
            // would be read as a string resource id instead.
            unreadCounterView.setText(Integer.toString(count));
            unreadCounterView.setVisibility(VISIBLE);
        } else {
            unreadCounterView.setVisibility(GONE);
        }
    }
}

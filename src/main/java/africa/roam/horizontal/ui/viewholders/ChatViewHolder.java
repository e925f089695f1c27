/*
 * Binds a chat thread into a list row: sender name, the other party's avatar, the last message or
 * a file placeholder, and unread styling. A row click sends the thread from the last bind to
 * ChatAdapter.onItemClicked.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ChatAdapter;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.chats.ChatThread;
import africa.roam.horizontal.ui.views.ChatItemView;
import africa.roam.list.BaseViewHolder;

import android.graphics.Color;
import android.view.View;

public class ChatViewHolder extends BaseViewHolder<ChatThread> implements View.OnClickListener {
    private ChatAdapter adapter;
    private ChatItemView chatItemView;
    private ChatThread thread;
    private UserBroker userBroker;

    public ChatViewHolder(View view, ChatAdapter adapter, UserBroker userBroker) {
        super(view);

        chatItemView = (ChatItemView) view.findViewById(R.id.chat_item);
        this.adapter = adapter;
        this.userBroker = userBroker;

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Sends whichever thread bindView stored last; before any bind that is null.
        adapter.onItemClicked(thread);
    }

    @Override
    public void bindView(ChatThread thread) {
        this.thread = thread;
        chatItemView.setSenderName(thread.getLastMessageSender());
        //whoever clicks on this, it is not the sender, so show sender avatar that is not logged in user
        String senderAvatarUrl = (Long.parseLong(userBroker.getUser().getId()) == thread.getBuyerId()) ? thread.getSellerAvatar() : thread.getBuyerAvatar();
        chatItemView.setAvatar(senderAvatarUrl);

        // An empty last-message text is taken to mean a file was sent, so the file-message label
        // is shown instead.
        if(thread.getLastMessage().isEmpty()) {
            chatItemView.setFileMessage();
        } else {
            chatItemView.setLastMessage(thread.getLastMessage());
        }

        if (!thread.isRead()) {
            // An unread thread gets its unread count and a white container background.
            chatItemView.showUnreadMessageCounter(thread.getUnreadMessagesCount());
            int backgroundColour = getContext().getResources().getColor(R.color.white);
            chatItemView.setChatItemContainerBackgroundColour(backgroundColour);
        } else {
            // Rows are recycled, so a read thread clears what an unread one set.
            chatItemView.showUnreadMessageCounter(0);
            chatItemView.setChatItemContainerBackgroundColour(Color.TRANSPARENT);
        }
    }
}

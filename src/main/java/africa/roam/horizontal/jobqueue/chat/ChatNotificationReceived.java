package africa.roam.horizontal.jobqueue.chat;

import africa.roam.horizontal.objects.chats.ChatMessage;

/**
 * Posted when a push brings a new chat message, so open chat screens can refresh.
 */
public class ChatNotificationReceived {
    private ChatMessage chatMessage;

    public ChatNotificationReceived(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}

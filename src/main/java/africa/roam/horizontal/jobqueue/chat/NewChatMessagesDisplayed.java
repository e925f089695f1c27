package africa.roam.horizontal.jobqueue.chat;

/**
 * No payload. Posted when a chat screen shows new messages, so the pending notification for them
 * is dropped.
 */
public class NewChatMessagesDisplayed {
    public NewChatMessagesDisplayed() {
    }
}

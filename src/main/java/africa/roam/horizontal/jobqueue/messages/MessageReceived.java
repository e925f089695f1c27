package africa.roam.horizontal.jobqueue.messages;

/**
 * No payload. Posted when a push tells of a new message.
 */
public class MessageReceived {
    public MessageReceived() {
    }
}

package aichat;

/** One bubble of the assistant's chat; sender 0 is the user, 1 the assistant. */
public final class ChatMessage {
    public final String text;
    public final int sender;

    public ChatMessage(String text, int sender) {
        this.text = text;
        this.sender = sender;
    }
}

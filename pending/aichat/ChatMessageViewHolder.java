// Placeholder until the issue that owns ChatMessageViewHolder lands (delete pending/ then); only what this screen's listeners compile against.
package aichat;

public class ChatMessageViewHolder extends androidx.recyclerview.widget.g1_2 {
    public android.widget.TextView messageText;
    public android.view.View bubble;
    public android.view.View container;

    public ChatMessageViewHolder(android.view.View view) {
        super(view);
    }
}

// Placeholder until the issue that owns ChatMessage lands (delete pending/ then); only what this screen's listeners compile against.
package aichat;

public class ChatMessage {
    public String text;
    public int sender;
}

package aichat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

/** A row of item_ai_chat: the text is the bubble, placed in the row's RelativeLayout, which takes the taps. */
public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final View bubble;
    public final View container;

    public ChatMessageViewHolder(View itemView) {
        super(itemView);
        messageText = itemView.findViewById(R.id.messageTextview);
        bubble = messageText;
        container = itemView;
    }
}

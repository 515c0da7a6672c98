/*
 * Looks up every view of a comment row once, when the holder is created, so binding code can reuse
 * them instead of searching the row on each bind.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

/** The views of one item_comment row. */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final View layout;
    public final TextView nameText;
    public final ImageView photoImage;
    public final TextView commentText;
    public final ImageView statusIcon;
    public final View deleteButton;
    public final View reportButton;

    public CommentViewHolder(View view) {
        super(view);
        // The row's root view itself, not a child, so it covers the whole row.
        layout = view;
        nameText = view.findViewById(R.id.nameTextview);
        photoImage = view.findViewById(R.id.photoImageview);
        commentText = view.findViewById(R.id.messageTextview);
        statusIcon = view.findViewById(R.id.statusImageview);
        // Delete and report are typed as plain View, so any view class with these ids fits the
        // layout.
        deleteButton = view.findViewById(R.id.deleteImageview);
        reportButton = view.findViewById(R.id.reportImageview);
    }
}

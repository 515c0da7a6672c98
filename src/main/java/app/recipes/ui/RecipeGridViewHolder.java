/*
 * Looks up the card, title and image views once per inflated row, so the adapter binds them
 * without repeated findViewById calls.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

/** Card of the my-recipes grid (item_myrecipe_grid); the whole card takes the tap. */
public final class RecipeGridViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView title;
    public final ImageView thumbnail;
    public final View layout;

    public RecipeGridViewHolder(View view) {
        super(view);
        card = view.findViewById(R.id.griditemcard);
        title = view.findViewById(R.id.recipename);
        thumbnail = view.findViewById(R.id.image);
        // layout is the same object as card, so a listener set on either covers the whole card.
        layout = card;
    }
}

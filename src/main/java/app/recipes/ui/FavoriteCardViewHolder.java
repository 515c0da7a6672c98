/*
 * Finds the three views of one favourites grid card once, when the holder is created. Each lookup
 * goes through Intrinsics.checkNotNullExpressionValue, which throws a NullPointerException naming
 * the expression if the layout lacks that id, so a wrong layout fails as soon as the holder is
 * created rather than later.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Favorites grid card holder, used by kind 0 of AdGatedClickListener. That listener toggles
 * `card`'s clickability around each open.
 */
public final class FavoriteCardViewHolder extends RecyclerView.ViewHolder {

    public final CardView card;
    public final TextView name;
    public final ImageView image;

    public FavoriteCardViewHolder(View view) {
        super(view);
        View view2 = view.findViewById(R.id.griditemcard);
        Intrinsics.checkNotNullExpressionValue(view2, "ItemView.findViewById(R.id.griditemcard)");
        // The cast throws ClassCastException if griditemcard is not a CardView.
        this.card = (CardView) view2;
        View view3 = view.findViewById(R.id.recipename);
        Intrinsics.checkNotNullExpressionValue(view3, "ItemView.findViewById(R.id.recipename)");
        this.name = (TextView) view3;
        View view4 = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(view4, "ItemView.findViewById(R.id.image)");
        this.image = (ImageView) view4;
    }
}

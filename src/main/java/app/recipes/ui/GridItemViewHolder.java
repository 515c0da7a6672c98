/*
 * Holds the views of one grid card, looked up once when the holder is created so that binding code
 * needs no further tree searches. Each lookup is checked before it is cast. A layout without one
 * of these ids makes the constructor throw, and a view of the wrong type fails at the cast.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class GridItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final ImageView image;
    public final TextView name;
    public final TextView calorie;
    public final TextView duration;
    public final TextView favorites;

    public GridItemViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.griditemcard);
        // The check throws as soon as the id is missing, before a null view can reach the field.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "ItemView.findViewById(R.id.griditemcard)");
        this.card = (CardView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "ItemView.findViewById(R.id.image)");
        this.image = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.recipename);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "ItemView.findViewById(R.id.recipename)");
        this.name = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.gridcalorie);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "ItemView.findViewById(R.id.gridcalorie)");
        this.calorie = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.gridduration);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "ItemView.findViewById(R.id.gridduration)");
        this.duration = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.gridfavorites);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "ItemView.findViewById(R.id.gridfavorites)");
        this.favorites = (TextView) viewFindViewById6;
    }
}

/*
 * Looks up a row's container, text and image views once, when the holder is created, so binding
 * code can reach them through final fields.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class IngredientViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout ingredientLayout;
    public final TextView ingredientText;
    public final ImageView ingredientImage;

    public IngredientViewHolder(View ItemView) {
        super(ItemView);
        View found = ItemView.findViewById(R.id.ingredientLinearlayout);
        // If the inflated layout lacks this id, the check fails at once with the given message
        // instead of leaving a null field for a later bind to hit.
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.ingredientLinearlayout)");
        this.ingredientLayout = (LinearLayout)found;
        found = ItemView.findViewById(R.id.ingredientTextview);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.ingredientTextview)");
        this.ingredientText = (TextView)found;
        found = ItemView.findViewById(R.id.ingredientImageview);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.ingredientImageview)");
        this.ingredientImage = (ImageView)found;
    }
}

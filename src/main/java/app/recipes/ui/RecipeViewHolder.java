/*
 * Holder for a shopping-list row. It caches the title text, the popup-menu icon and a nested
 * RecyclerView for that entry's ingredients. Each lookup is checked, so a layout missing any of
 * the three ids fails when the holder is built.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeViewHolder extends RecyclerView.ViewHolder {

    /**
     * ShoppingListAdapter gives this nested list a fresh layout manager and adapter on every bind.
     */
    public final RecyclerView ingredientList;

    public final ImageView popupMenu;

    public final TextView title;

    public RecipeViewHolder(final View view) {
        super(view);
        View findViewById = view.findViewById(R.id.recipetitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "ItemView.findViewById(R.id.recipetitle)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.popupmenu);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "ItemView.findViewById(R.id.popupmenu)");
        this.popupMenu = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ingredientlist);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "ItemView.findViewById(R.id.ingredientlist)");
        this.ingredientList = (RecyclerView) findViewById3;
    }
}

package app.recipes.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.melvonex.chocolaterecipes.R;

/**
 * Ingredient row tap (kind 0, the only kind): puts the ingredient on the shopping list under its recipe, ticks it and
 * shows a snackbar whose "View all" opens the shopping list.
 */
public final class IngredientClickListener implements View.OnClickListener {
    public final IngredientAdapter adapter;
    public final String ingredient;
    public final IngredientViewHolder holder;

    public IngredientClickListener(IngredientAdapter adapter, String ingredient, IngredientViewHolder holder, int kind) {
        this.adapter = adapter;
        this.ingredient = ingredient;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.database.getRowId(adapter.key, ingredient) == 0) {
            adapter.database.insert(adapter.key, adapter.label, ingredient);
        }
        holder.ingredientImage.setImageResource(R.drawable.tick);
        Snackbar notice = Snackbar.make(adapter.activity.findViewById(android.R.id.content), adapter.activity.getString(R.string.shoppinglistadded), Snackbar.LENGTH_SHORT);
        notice.setAction(adapter.activity.getString(R.string.favviewall), new SwitchClickListener(adapter, 5));
        notice.show();
    }
}

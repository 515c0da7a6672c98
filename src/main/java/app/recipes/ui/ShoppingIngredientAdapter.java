/*
 * Shows one recipe's shopping-list ingredients as item_detail_ingrediant rows. Each bind sets the
 * row text. A tap opens an AlertDialog with the ingredient: its remove button runs
 * IngredientDeleteListener with this adapter, the ingredient and mode 0, and cancel only closes
 * it.
 */
package app.recipes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

import java.util.ArrayList;

/**
 * The shopping-list variant of IngredientAdapter: one recipe's items in the shopping list; a tap asks before the item
 * is deleted (IngredientDeleteListener).
 */
public final class ShoppingIngredientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final DatabaseHelper dbHelper;
    public final ArrayList items;

    public ShoppingIngredientAdapter(Activity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        // Each adapter creates its own DatabaseHelper, and ShoppingListAdapter builds a new
        // adapter on every bind.
        this.dbHelper = new DatabaseHelper(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items is a raw ArrayList, so any element that is not a String throws ClassCastException
        // here.
        String ingredient = (String) items.get(position);
        ShoppingIngredientViewHolder row = (ShoppingIngredientViewHolder) holder;
        row.ingredientText.setText(ingredient);
        // The lambda holds the ingredient text, not the position, so the dialog acts on that text
        // even if rows shift.
        row.ingredientLayout.setOnClickListener(v -> new AlertDialog.Builder(activity).setMessage(ingredient)
                .setPositiveButton(R.string.remove, new IngredientDeleteListener(this, ingredient, 0))
                .setNegativeButton(R.string.cancel, null).show());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingIngredientViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_ingrediant, parent, false));
    }
}

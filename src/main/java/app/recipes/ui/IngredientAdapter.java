/*
 * Lists ingredient strings in a RecyclerView and marks the ones already saved. Each row shows its
 * text, and also a tick when DatabaseHelper finds a row id above 0 for the adapter's key and that
 * text. Every bind sets a new IngredientClickListener on the row, built from this adapter, the
 * text and the holder.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class IngredientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DatabaseHelper database;
    public final Activity activity;
    public final Context context;
    public final String key;
    public final String label;
    public final ArrayList items;

    public IngredientAdapter(Activity activity, Context context, String key, String label, ArrayList items) {
        super();

        this.activity = activity;
        this.context = context;
        this.key = key;
        this.label = label;
        this.items = items;
        // One DatabaseHelper per adapter, queried once for every row bind.
        this.database = new DatabaseHelper(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderIngredient, final int position) {
        IngredientViewHolder holder = (IngredientViewHolder)holderIngredient;
        // items must hold Strings; any other element fails this cast.
        String s2 = (String)this.items.get(position);
        holder.ingredientText.setText((CharSequence)s2);
        int rowid = this.database.getRowId(this.key, s2);
        // Only a row id above 0 counts as stored and sets the tick. Otherwise the image is cleared,
        // since holders are recycled.
        if (rowid > 0) {
            holder.ingredientImage.setImageResource(R.drawable.tick);
        } else {
            holder.ingredientImage.setImageDrawable(null);
        }


        // Replacing the listener on every bind keeps a recycled row from acting on the ingredient
        // it showed before.
        IngredientClickListener onClickListener = new IngredientClickListener(this, s2, holder, 0);

        holder.ingredientLayout.setOnClickListener((android.view.View.OnClickListener)(onClickListener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are built for it.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_ingrediant, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "inflatedView");
        return new IngredientViewHolder(inflatedView);
    }
}

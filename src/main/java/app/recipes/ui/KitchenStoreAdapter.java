/*
 * One flat list holds both headers and ingredients. items needs an entry at every header index,
 * because getItemCount counts items while header rows never read them. The header positions come
 * from the four section counts, and a binary search over them chooses the row type and the section
 * title. A tap adds the ingredient to the activity's bottom strip unless an item with the same
 * name is already there. A long press goes to LinkLongClickListener with the position.
 */
package app.recipes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.RecipeStoreActivity;

import java.util.ArrayList;
import java.util.Arrays;

import recipes.FinderIngredient;
import ui.IngredientItem;

/**
 * The recipe finder's ingredients in five sections, each under a header row (the "title" items). A tap puts the
 * ingredient into the chosen strip; a long press opens the recipes for that one ingredient.
 */
public final class KitchenStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecipeStoreActivity activity;
    public final Context context;
    public final ArrayList<FinderIngredient> items;
    public final String contentServer;
    public final String language;
    public final String region;
    private final int[] headers;

    public KitchenStoreAdapter(RecipeStoreActivity activity, Context context, ArrayList<FinderIngredient> items,
            int vegetables, int fruits, int nonVeg, int other) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.contentServer = activity.contentserver;
        this.language = activity.lang;
        this.region = activity.region;
        // For vegetables 3, fruits 2, nonVeg 4 and other 1 this gives {0, 4, 7, 12, 14}, since
        // each header sits after all earlier items and headers. binarySearch relies on this
        // ascending order, which holds while the counts are not negative.
        this.headers = new int[] {0, vegetables + 1, vegetables + fruits + 2, vegetables + fruits + nonVeg + 3,
                vegetables + fruits + nonVeg + other + 4};
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position that is not a header makes binarySearch return a negative insertion point,
        // which selects type 0.
        return Arrays.binarySearch(headers, position) >= 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_kitchenstore_header, parent, false)) {
            };
        }
        return new CardViewHolder(inflater.inflate(R.layout.item_kitchenstore, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A found index is the section number 0 to 4, so the kitchen_sections array needs at least
        // five strings.
        int section = Arrays.binarySearch(headers, position);
        if (section >= 0) {
            ((TextView) holder.itemView).setText(context.getResources().getStringArray(R.array.kitchen_sections)[section]);
            return;
        }
        FinderIngredient item = items.get(position);
        CardViewHolder card = (CardViewHolder) holder;
        card.textView.setText(item.label);
        Glide.with(activity).load(item.imageUrl).into(card.imageView);
        card.card.setOnClickListener(v -> {
            // Duplicates are matched by name, so tapping an ingredient that is already chosen
            // changes nothing.
            for (Object chosen : activity.bottomitems) {
                if (((IngredientItem) chosen).name.equals(item.name)) {
                    return;
                }
            }
            activity.bottomitems.add(new IngredientItem(item.name, item.imageUrl));
            // Only the strip's adapter is told; this list itself does not change.
            activity.bottomadapter.notifyDataSetChanged();
        });
        card.card.setOnLongClickListener(new LinkLongClickListener(this, position));
    }
}

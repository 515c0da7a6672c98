/*
 * Shows the shopping list as rows, each with its own nested ingredient list. Every row is a
 * StringPair: its value is shown as the title, and its key is used as the id for
 * DatabaseHelper.getIngredients. The ingredients returned are shown through
 * ShoppingIngredientAdapter in the row's inner RecyclerView. Each row's popup icon gets an
 * ItemClickListener built with this adapter, the position and mode 4. Language and content server
 * are read from the "pref" preferences at construction.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListAdapter extends RecyclerView.Adapter {

    public final Activity activity;

    public final Context context;

    /**
     * Created once per adapter and reused for every row's ingredient query.
     */
    public final DatabaseHelper dbHelper;

    public final ArrayList items;

    public final String lang;

    /**
     * Overwritten on every bind, so it only ever refers to the manager of the most recently bound
     * row.
     */
    public LinearLayoutManager layoutManager;

    public final String contentServer;

    public ShoppingListAdapter(final Activity activity, final Context context, final ArrayList shoppingList) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");

        this.activity = activity;
        this.context = context;
        this.items = shoppingList;
        this.dbHelper = new DatabaseHelper(this.context);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer\u2026f\", Context.MODE_PRIVATE)");
        this.lang = sharedPreferences.getString("lang", "");
        String string = sharedPreferences.getString("contentServer", "https://recipes-content.example/");
        // getString can still return null if null was stored, so the default is applied again to
        // keep contentServer non-null.
        this.contentServer = string != null ? string : "https://recipes-content.example/";
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecipeViewHolder viewHolder = (RecipeViewHolder) holder;
        ArrayList arrayList = this.items;
        String str = ((StringPair) arrayList.get(position)).value;
        // String.valueOf turns a null key into "null", which is then used as the database id.
        String strId = String.valueOf(((StringPair) arrayList.get(position)).key);
        viewHolder.title.setText(str);
        ItemClickListener popupClickListener = new ItemClickListener(this, position, 4);
        viewHolder.popupMenu.setOnClickListener(popupClickListener);
        // A new manager is made per bind because one LayoutManager cannot be attached to more than
        // one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.layoutManager = linearLayoutManager;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
            throw null;
        }
        RecyclerView ingredientList = viewHolder.ingredientList;
        ingredientList.setLayoutManager(layoutManager);
        // The database is queried each time a row is bound, including when it scrolls back into
        // view.
        ArrayList item = this.dbHelper.getIngredients(strId);
        ingredientList.setAdapter(new ShoppingIngredientAdapter(this.activity,
                this.context
                , item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoppinglist, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflatedView");
        // The holder fails at construction if item_shoppinglist lacks any of its three ids.
        return new RecipeViewHolder(inflate);
    }
}

/*
 * Binds each GridRecipe into an item_grid card: name and calories, the duration and favourites
 * texts, a centre-cropped image, and a GridOrCategoryClickListener that gets the holder, this
 * adapter and the position. The constructor reads theme, language, block list and server base from
 * the "pref" file once, so later preference changes reach only a new adapter. The constructor also
 * starts loading an interstitial, which lands in interstitialAd through the load callback.
 * openRecipe turns a position into the DetailActivity intent, with the same formatted title the
 * card shows.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.R;

import formatting.DisplayText;
import java.util.ArrayList;
import kotlin.text.StringsKt;

/**
 * The recipe grid of GridActivity (item_grid). A card tap goes through the interstitial gate (GridOrCategoryClickListener
 * mode 0) and opens the recipe.
 */
public final class GridRecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<GridRecipe> items;
    public final SharedPreferences prefs;
    public final int theme;
    public final String lang;
    public final String blockedRecipes;
    public final String serverUrl;
    /**
     * Null until onAdLoaded runs; it stays null for premium users and when a load fails, since no
     * failure callback is overridden.
     */
    public InterstitialAd interstitialAd;

    public GridRecipeAdapter(Activity activity, ArrayList<GridRecipe> items) {
        this.activity = activity;
        this.items = items;
        this.prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        this.theme = prefs.getInt("theme", R.style.AppTheme);
        this.lang = prefs.getString("lang", "");
        // Matched as ",id," in onBindViewHolder, so each id needs a comma on both sides. For
        // example ",12,34," hides ids 12 and 34, while "12,34" hides neither, and the empty
        // default hides nothing.
        this.blockedRecipes = prefs.getString("blockedListRecipe", "");
        // Concatenated directly with the resource path in openRecipe, so a stored base has to end
        // with a slash just like the default.
        this.serverUrl = prefs.getString("contentServer", "https://content.example/");
        loadInterstitialAd();
    }

    public final void openRecipe(int position) {
        GridRecipe recipe = items.get(position);
        Intent intent = new Intent(activity, DetailActivity.class);
        // With id 42 and lang "en" the URL ends in
        // "/commoncodes/searchdetails4.php?id=42&lang=en". With the empty default language it ends
        // in "&lang=".
        intent.putExtra("url", serverUrl + activity.getString(R.string.hbrecipes2) + "/commoncodes/searchdetails4.php?id="
                + recipe.id + "&lang=" + lang);
        intent.putExtra("id", recipe.id);
        intent.putExtra("lang", lang);
        intent.putExtra("pageTitle", DisplayText.format(recipe.title));
        activity.startActivity(intent);
    }

    public final void loadInterstitialAd() {
        // Only non-premium users get an interstitial.
        if (prefs.getInt("premiumuser", 0) == 0) {
            // The load is asynchronous; a tap that comes before onAdLoaded still finds
            // interstitialAd null.
            InterstitialAd.load(activity, activity.getString(R.string.full_ad_unit_id), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridItemViewHolder holder = (GridItemViewHolder) viewHolder;
        GridRecipe recipe = items.get(position);
        // A blocked recipe stays in items and is only made GONE, so getItemCount and the positions
        // still line up with the list.
        holder.card.setVisibility(StringsKt.contains(blockedRecipes, "," + recipe.id + ",", false) ? View.GONE : View.VISIBLE);
        holder.name.setText(DisplayText.format(recipe.title));
        holder.calorie.setText(recipe.calories + " " + activity.getString(R.string.calories));
        holder.duration.setText(recipe.summary);
        holder.favorites.setText(recipe.subtitle);
        Glide.with(activity).load(recipe.imageUrl).centerCrop().into(holder.image);
        // Both index arguments are the same position here; mode 0 selects the grid case of that
        // listener.
        holder.card.setOnClickListener(new GridOrCategoryClickListener(holder, this, position, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false));
    }
}

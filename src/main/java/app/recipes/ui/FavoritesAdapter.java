/*
 * Lists the user's favourite recipes as cards, each showing a formatted name and an image loaded
 * by Glide. The constructor reads the premium flag and theme from the "pref" preferences. For
 * non-premium users it then starts an interstitial load whose result goes to an AdLoadCallback
 * built with this adapter. Each card's taps go to an AdGatedClickListener given the holder, the
 * adapter and the position. openRecipe starts FavoriteDetailActivity with every field of one item
 * as intent extras.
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
import com.melvonex.chocolaterecipes.FavoriteDetailActivity;
import com.melvonex.chocolaterecipes.R;

import java.util.ArrayList;

import formatting.DisplayText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FavoritesAdapter extends RecyclerView.Adapter {

    public final Activity activity;

    /**
     * Holds the caller's own list, not a copy, so getItemCount and every position follow whatever
     * the caller puts in it.
     */
    public final ArrayList items;

    /**
     * Null until assigned from outside this class; for premium users no load is ever started here.
     */
    public InterstitialAd interstitialAd;

    /**
     * Read once from "premiumuser" with default 0. Only 0 lets loadInterstitialAd request an ad;
     * any other value skips it.
     */
    public final int premiumUser;

    public final SharedPreferences prefs;

    /**
     * Theme resource id from "theme", defaulting to R.style.AppTheme; read only at construction,
     * so later changes are not seen.
     */
    public final int theme;

    public FavoritesAdapter(final Activity activity, final Context context, final ArrayList items) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");

        this.activity = activity;
        this.items = items;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer\u2026f\", Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
        this.premiumUser = sharedPreferences.getInt("premiumuser", 0);
        this.theme = this.prefs.getInt("theme", R.style.AppTheme);
        // Called last because loadInterstitialAd checks premiumUser, which must already be set.
        loadInterstitialAd();
    }

    /**
     * position must be a valid index into items, and every extra comes from that same item.
     * "recipename" gets the raw name, while "pageTitle" gets the name after DisplayText.format.
     */
    public final void openRecipe(final int position) {
        // The title is built the same way as the card text in onBindViewHolder, so the detail page
        // heading matches the tapped card.
        String pageTitle = DisplayText.format(String.valueOf(((RecipeItem) this.items.get(position)).recipeName));
        Intent intent = new Intent(this.activity, FavoriteDetailActivity.class);
        intent.putExtra("id", ((RecipeItem) this.items.get(position)).id);
        intent.putExtra("recipename", ((RecipeItem) this.items.get(position)).recipeName);
        intent.putExtra("imageurl", ((RecipeItem) this.items.get(position)).imageUrl);
        intent.putExtra("duration", ((RecipeItem) this.items.get(position)).duration);
        intent.putExtra("ingredients", ((RecipeItem) this.items.get(position)).ingredients);
        intent.putExtra("directions", ((RecipeItem) this.items.get(position)).directions);
        intent.putExtra("servings", ((RecipeItem) this.items.get(position)).servings);
        intent.putExtra("calory", ((RecipeItem) this.items.get(position)).calory);
        intent.putExtra("nutfacts", ((RecipeItem) this.items.get(position)).nutFacts);
        intent.putExtra("pageTitle", pageTitle);
        this.activity.startActivity(intent);
    }

    /**
     * Builds a default AdRequest for the unit in R.string.full_ad_unit_id and loads it with the
     * activity as context. The outcome arrives later through AdLoadCallback, not as a return
     * value. Does nothing when premiumUser is non-zero.
     */
    public final void loadInterstitialAd() {
        if (this.premiumUser == 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Context applicationContext = this.activity;
            String adUnitId = applicationContext.getString(R.string.full_ad_unit_id);
            AdLoadCallback adLoadCallback = new AdLoadCallback(this, 1);
            InterstitialAd.load(applicationContext, adUnitId, adRequest, adLoadCallback);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FavoriteCardViewHolder viewHolder = (FavoriteCardViewHolder) holder;
        // The bound position goes to the click listener twice: as a plain int and boxed in
        // positionRef.
        Ref.IntRef positionRef = new Ref.IntRef();
        positionRef.element = position;
        // String.valueOf turns a null recipeName into the text "null", so DisplayText.format never
        // receives null.
        String pageTitle = DisplayText.format(String.valueOf(((RecipeItem) this.items.get(position)).recipeName));
        viewHolder.name.setText(pageTitle);
        // Glide.with(activity) ties the image request to the activity's lifecycle; centerCrop
        // fills the card image.
        Glide.with(this.activity).load(((RecipeItem) this.items.get(position)).imageUrl).centerCrop().into(viewHolder.image);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        viewHolder.card.setOnClickListener(new AdGatedClickListener(viewHolder, this, position, positionRef, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favorites, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflatedView");
        return new FavoriteCardViewHolder(inflate);
    }
}

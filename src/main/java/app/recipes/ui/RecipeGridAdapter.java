/*
 * Feeds a RecyclerView grid of saved recipes and opens one in MyRecipeDetailActivity. The
 * constructor reads the shared "pref" store once for the premium flag, theme and content server
 * base, then starts loading an interstitial ad for non-premium users. Each bound cell shows the
 * formatted title and a Glide-loaded thumbnail, and its click goes to an AdGatedClickListener
 * given this adapter and the position. openRecipe builds the detail URL from serverUrl and the
 * item's id, closes the grid screen and starts the detail screen.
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
import com.melvonex.chocolaterecipes.MyRecipeDetailActivity;
import com.melvonex.chocolaterecipes.MyRecipesGridActivity;
import com.melvonex.chocolaterecipes.R;

import formatting.DisplayText;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RecipeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList list;
    public final Activity activity;
    public final Context context;
    public InterstitialAd interstitialAd;

    public final SharedPreferences prefs;
    public final int premiumFlag;
    public final int theme;
    public final String serverUrl;

    public RecipeGridAdapter(MyRecipesGridActivity activity, MyRecipesGridActivity context, ArrayList recipeItems) {
        super();

        this.activity = activity;
        this.context = context;
        this.list = recipeItems;
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        // 0 means a non-premium user; only then does loadInterstitialAd request an ad.
        this.premiumFlag = this.prefs.getInt("premiumuser", 0);
        this.theme = this.prefs.getInt("theme", R.style.AppTheme);
        String entityString = this.prefs.getString("contentServer", "https://content.example/");
        String server = "https://content.example/";
        // Falls back to the same default when the stored value comes back null.
        if (entityString != null) {
            server = entityString;
        }

        this.serverUrl = server;
        this.loadInterstitialAd();
    }

    public final void openRecipe(final int position) {
        final String pageTitle = DisplayText.format(String.valueOf(((MyRecipesGridItem)this.list.get(position)).title));

        // Nothing adds a slash between serverUrl and the hbrecipes2 string, so a stored
        // contentServer must end with one as the default does; with id 42 the query part reads
        // ?id=42.
        final String pageurl = this.serverUrl + context.getString(R.string.hbrecipes2) + "/commoncodes/myrecipedetail2.php?id=" + ((MyRecipesGridItem)this.list.get(position)).id;
        // finish only schedules the grid's close, so starting the detail screen right after still
        // works, and the grid is no longer there to return to.
        this.activity.finish();

        Intent intent = new Intent(this.activity, MyRecipeDetailActivity.class);
        intent.putExtra("url", pageurl);
        intent.putExtra("id", ((MyRecipesGridItem)this.list.get(position)).id);
        intent.putExtra("pageTitle", pageTitle);
        this.activity.startActivity(intent);

    }

    public final void loadInterstitialAd() {
        if (this.premiumFlag == 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Context adContext = this.activity;
            String adUnitId = adContext.getString(R.string.full_ad_unit_id);
            // Loading is asynchronous; its outcome goes to the callback, which is handed this
            // adapter.
            InterstitialAd.load(adContext, adUnitId, adRequest, new AdLoadCallback(this, 4));
        }

    }

    @Override
    public int getItemCount() {
        // list must hold MyRecipesGridItem elements; binding and openRecipe cast every entry to it.
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        RecipeGridViewHolder holder2 = (RecipeGridViewHolder)holder;
        // The position reaches the click listener twice, as a plain int and inside this mutable
        // Ref.IntRef.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = position;

        String a = DisplayText.format(String.valueOf(((MyRecipesGridItem)this.list.get(position)).title));

        holder2.title.setText((CharSequence)a);

        // Glide.with(activity) ties the request to the activity's lifecycle; centerCrop fills the
        // thumbnail view and cuts off the overflow.
        Glide.with(this.activity).load(((MyRecipesGridItem)this.list.get(position)).thumbimageurl).centerCrop().into(holder2.thumbnail);
        holder2.layout.setOnClickListener((android.view.View.OnClickListener)(new AdGatedClickListener(holder2, this, position, counter, 1)));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myrecipe_grid, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "inflatedView");
        return new RecipeGridViewHolder(inflatedView);
    }
}

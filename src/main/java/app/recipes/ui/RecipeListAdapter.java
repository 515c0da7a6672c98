/*
 * Binds a recipe list that mixes three row kinds: plain recipe cards, a recommendation row with a
 * horizontal video list, and native ad rows. The kind is chosen from the prefix of each GridRecipe
 * id. The constructor reads the user's settings from the "pref" preferences and starts loading an
 * interstitial for non-premium users. AdGatedClickListener later reads interstitialAd, prefs,
 * theme and activity from this adapter and calls openDetail to start DetailActivity.
 * getItemViewType drives both onCreateViewHolder and onBindViewHolder, so a row's id prefix
 * decides its layout, its holder class and how it is filled.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.zzboi;
import com.google.android.gms.internal.ads.zzbsc;
import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.R;

import formatting.DisplayText;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class RecipeListAdapter extends RecyclerView.Adapter {
    
    /**
     * Not assigned anywhere in this class; while it is null, AdGatedClickListener opens recipes
     * with no ad.
     */
    public InterstitialAd interstitialAd;
    
    public final Activity activity;
    
    /**
     * Ids of recipes to hide, matched in onBindViewHolder as ",id,", so the stored string needs a
     * comma before the first id and after the last.
     */
    public final String blockedRecipes;
    
    public final Context context;
    
    public final String lang;
    
    /**
     * 0 means an interstitial is loaded; any other value makes loadInterstitialAd do nothing.
     */
    public final int premium;
    
    public final SharedPreferences prefs;
    
    public final ArrayList<GridRecipe> recipes;
    
    public final String search;
    
    public final String serverUrl;
    
    public final int theme;
    
    /**
     * Handed unchanged to RecommendAdapter; only its size is checked here.
     */
    public final ArrayList videos;

    public RecipeListAdapter(Activity activity, Context context, String search, ArrayList videoslist, ArrayList<GridRecipe> recipeslist) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(videoslist, "videoslist");
        Intrinsics.checkNotNullParameter(recipeslist, "recipeslist");
        this.activity = activity;
        this.context = context;
        this.search = search;
        this.videos = videoslist;
        this.recipes = recipeslist;
        // Every setting below is read once here, so later changes only
        // apply to a new adapter.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer…f\", Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
        this.lang = this.prefs.getString("lang", "");
        this.premium = this.prefs.getInt("premiumuser", 0);
        this.theme = this.prefs.getInt("theme", R.style.AppTheme);
        this.blockedRecipes = this.prefs.getString("blockedListRecipe", "");
        String stringBuilder = this.prefs.getString("contentServer", "https://content-server.example/");
        // The null check falls back to the same default base address if getString returns null.
        this.serverUrl = stringBuilder != null ? stringBuilder : "https://content-server.example/";
        // Called last because its premium check needs the value read above.
        loadInterstitialAd();
    }

    
    /**
     * Builds the detail address from the server base, a string resource, the fixed search-details
     * path, the recipe id and the language; for example, id 42 with lang "en" ends in
     * "searchdetails4.php?id=42&lang=en". It then starts DetailActivity with that address, the id,
     * the language and the formatted title. i10 must be a valid index into recipes, or get throws.
     */
    public final void openDetail(int i10) {
        String valueOf = String.valueOf(((GridRecipe) this.recipes.get(i10)).title);
        StringBuilder sb = new StringBuilder();
        sb.append(this.serverUrl);
        sb.append(this.activity.getString(R.string.hbrecipes2));
        sb.append("/commoncodes/searchdetails4.php?id=");
        sb.append(((GridRecipe) this.recipes.get(i10)).id);
        sb.append("&lang=");
        sb.append(this.lang);
        String sb2 = sb.toString();
        // The title goes through DisplayText.format, the same formatting used for the card name in
        // onBindViewHolder, so the page title matches the card.
        String s = DisplayText.format(valueOf);
        Intent intent = new Intent(this.activity, DetailActivity.class);
        intent.putExtra("url", sb2);
        intent.putExtra("id", ((GridRecipe) this.recipes.get(i10)).id);
        intent.putExtra("lang", this.lang);
        intent.putExtra("pageTitle", s);
        this.activity.startActivity(intent);
    }

    
    /**
     * Each call issues a fresh load request, and the load callback is given this adapter.
     */
    public final void loadInterstitialAd() {
        if (this.premium == 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this.activity, this.activity.getString(R.string.full_ad_unit_id), adRequest, new AdLoadCallback(this, 5));
        }
    }

    @Override
    public int getItemCount() {
        return this.recipes.size();
    }

    // Items whose id starts with "top" hold the recommendation row, those starting with "-" hold an ad.
    @Override
    public final int getItemViewType(int i) {
        // The prefix tests are case-sensitive and "top" is tested first: "top1" gives 1, "-5"
        // gives 2, and "42" or an id with any other prefix gives 0.
        if (StringsKt.startsWith(((GridRecipe) this.recipes.get(i)).id, "top", false)) {
            return 1;
        }
        if (StringsKt.startsWith(((GridRecipe) this.recipes.get(i)).id, "-", false)) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Wraps the position in a mutable holder that the click listener passes on to
                // AdLifecycleAction.
                Ref.IntRef itemPosition = new Ref.IntRef();
                itemPosition.element = i;
                final GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;
                String str = this.blockedRecipes;
                Intrinsics.checkNotNull(str);
                // Wrapping the id in commas keeps partial ids from matching: with blocked
                // ",12,34,", id 12 is hidden while id 1 or 3 is not. checkNotNull throws if the
                // stored list is null.
                if (StringsKt.contains(str, "," + ((GridRecipe) this.recipes.get(i)).id + ",", false)) {
                    gridItemViewHolder.card.setVisibility(View.GONE);
                } else {
                    // Recycled holders may come from a hidden card, so visibility is reset on
                    // every bind.
                    gridItemViewHolder.card.setVisibility(View.VISIBLE);
                }
                String s = DisplayText.format(String.valueOf(((GridRecipe) this.recipes.get(i)).title));
                gridItemViewHolder.name.setText(s);

                TextView textView = gridItemViewHolder.calorie;
                StringBuilder sb = new StringBuilder();
                sb.append(((GridRecipe) this.recipes.get(i)).calories);
                sb.append(" ");
                sb.append(this.context.getString(R.string.calories));
                // For example, calories 250 shows "250 " followed by the calories string resource.
                textView.setText(sb.toString());
                TextView textView2 = gridItemViewHolder.duration;
                String str2 = ((GridRecipe) this.recipes.get(i)).summary;
                CharSequence charSequence = null;
                // The summary is trimmed into the duration view; a null summary sets null text.
                textView2.setText(str2 != null ? StringsKt.trim(str2).toString() : null);
                TextView textView3 = gridItemViewHolder.favorites;
                charSequence = ((GridRecipe) this.recipes.get(i)).subtitle;
                textView3.setText(charSequence);
                Glide.with(this.activity).load(((GridRecipe) this.recipes.get(i)).imageUrl).centerCrop().into(gridItemViewHolder.image);
                RecipeListAdapter recipeListAdapter = this;
                // Kind 2 sends taps to the listener's default branch, which calls openDetail for
                // position i.
                gridItemViewHolder.card.setOnClickListener(new AdGatedClickListener(gridItemViewHolder, recipeListAdapter, i, itemPosition, 2));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "holder");
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
                // The video card is hidden while the video list is empty.
                if (this.videos.size() == 0) {
                    recommendViewHolder.videoCard.setVisibility(View.GONE);
                } else {
                    recommendViewHolder.videoCard.setVisibility(View.VISIBLE);
                }
                // When recipes holds only one row, the label under the recommendations is hidden.
                if (this.recipes.size() == 1) {
                    recommendViewHolder.bottomTitleText.setVisibility(View.GONE);
                } else {
                    recommendViewHolder.bottomTitleText.setVisibility(View.VISIBLE);
                }
                TypedValue typedValue = new TypedValue();
                // The theme's secondarytext colour is resolved, and its int is written in decimal
                // into the font tag of the heading's second line.
                this.context.getTheme().resolveAttribute(R.attr.secondarytext, typedValue, true);
                int i2 = typedValue.data;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.context.getString(R.string.recommended_title2));
                sb2.append("<br><font color='");
                sb2.append(i2);
                sb2.append("'><small>");
                sb2.append(this.context.getString(R.string.popular_recipe_videos));
                sb2.append("</small></font>");
                String sb3 = sb2.toString();
                Spanned l = HtmlCompat.fromHtml(sb3, HtmlCompat.FROM_HTML_MODE_LEGACY);
                recommendViewHolder.headingText.setText(l);
                StringBuilder sb4 = new StringBuilder();
                sb4.append("<u>");
                sb4.append(this.context.getString(R.string.recipes));
                sb4.append("</u>");
                Spanned l2 = HtmlCompat.fromHtml(sb4.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
                recommendViewHolder.bottomTitleText.setText(l2);

                // A new horizontal layout manager and a new RecommendAdapter (first argument 1)
                // are created on every bind of this row.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                int i4 = 1;
                recommendViewHolder.videoRecyclerView.setLayoutManager(linearLayoutManager);
                RecyclerView recyclerView = recommendViewHolder.videoRecyclerView;
                Activity activity3 = this.activity;
                Context context3 = this.context;
                recyclerView.setAdapter(new RecommendAdapter(i4, activity3, context3, this.videos));
                recommendViewHolder.moreText.setOnClickListener(new SwitchClickListener(this, 6));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(holder, "holder");
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                // A new native ad request starts each time this row is bound; no earlier ad is
                // reused.
                String string = this.activity.getString(R.string.native_ad_unit_content);
                androidx.appcompat.widget.k4_2 adsClient = o4.p_2.f.b;
                zzboi adapterCreator = new zzboi();

                o4.f0_2 builder = (o4.f0_2) new o4.k_2(adsClient, this.activity, string, adapterCreator).d(this.activity, false);
                i1.a_2 adLifecycleListener = new i1.a_2(5, this, nativeAdViewHolder);

                // A RemoteException while registering the listener is logged, and loading
                // continues without it.
                try {
                    builder.zzk(new zzbsc(adLifecycleListener));
                } catch (RemoteException e) {
                    r4.k0_2.k("Failed to add google native ad listener", e);
                }

                AdLoader adLoader;

                // If building the loader throws RemoteException, the error is logged and a loader
                // is made from another object, so loadAd below still has a loader to call.
                try {
                    adLoader = new AdLoader(this.activity, builder.zze());
                } catch (RemoteException e) {
                    r4.k0_2.h("Failed to build AdLoader.", e);

                    adLoader = new AdLoader(this.activity, new o4.r2_2(new o4.s2_2()));

                }
                adLoader.loadAd(new AdRequest.Builder().build());
                return;

            default:
                // Any other view type is left unbound.
                Intrinsics.checkNotNullParameter(holder, "holder");
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 1 falls to the default branch, so any value other than 0 or 2 inflates the
        // recommendation layout.
        switch (i) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflatedView");
                viewHolder = new GridItemViewHolder(inflate);
                break;
            case 2:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_ad, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflatedView");
                viewHolder = new NativeAdViewHolder(inflate3);
                break;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_recommend, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflatedView");
                viewHolder = new RecommendViewHolder(inflate2);
                break;
        }
        return viewHolder;
    }
}

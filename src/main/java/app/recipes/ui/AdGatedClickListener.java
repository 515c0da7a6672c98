/*
 * Gates opening a tapped recipe card behind an interstitial ad. The ad is shown at most once per
 * 30-second window, tracked as a timestamp under the "adintervaltracker" preference of the adapter
 * the card belongs to. One class serves the favorites, recipe-grid and recipe-list adapters, and
 * the kind given to the constructor decides which holder and adapter types the stored references
 * are cast to. On a tap the card is made unclickable. The recipe then opens directly when no ad is
 * loaded or the last ad was recent; otherwise the timestamp is saved, the ad is shown and an
 * AdLifecycleAction is attached along with a please-wait dialog.
 */
package app.recipes.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melvonex.chocolaterecipes.R;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AdGatedClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 expects a FavoriteCardViewHolder with a FavoritesAdapter, 1 a
     * RecipeGridViewHolder with a RecipeGridAdapter, and any other value a GridItemViewHolder with
     * a RecipeListAdapter; a mismatched pair fails with ClassCastException on the first tap.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;
    /**
     * Adapter position captured at bind time; a direct open uses this value, so the listener opens
     * the position it was created with.
     */
    public final int position;
    /**
     * Mutable holder created by the adapter for this bind; it is not read here and is only passed
     * on to AdLifecycleAction on the ad path.
     */
    public final Ref.IntRef itemPosition;

    public AdGatedClickListener(RecyclerView.ViewHolder holder, RecyclerView.Adapter owner, int position, Ref.IntRef itemPosition, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.position = position;
        this.itemPosition = itemPosition;
    }

    // Shows an interstitial at most once every 30 seconds before opening the item; otherwise opens it directly.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteCardViewHolder favoriteCardViewHolder = (FavoriteCardViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(favoriteCardViewHolder, "$itemholder");
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) this.owner;
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                Ref.IntRef counter = this.itemPosition;
                Intrinsics.checkNotNullParameter(counter, "$itemposition");
                CardView cardView = favoriteCardViewHolder.card;
                // Disabling the card first stops a second tap from starting another open or ad
                // while this one runs; the direct-open branches turn it back on, while the ad
                // branch leaves it off and hands the holder to AdLifecycleAction.
                cardView.setClickable(false);
                // With no ad loaded, the tap goes straight to the recipe; in RecipeListAdapter,
                // for example, premium users never start a load, so this field stays null for
                // them.
                if (favoritesAdapter.interstitialAd != null) {
                    String str1 = "adintervaltracker";
                    // A missing key reads as 0, which is far from the current time, so the first
                    // tap after the preference is empty takes the ad path.
                    long l2 = favoritesAdapter.prefs.getLong(str1, 0);
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    long j = l2 - timeInMillis;
                    int i10 = 30000;
                    // Math.abs makes the check symmetric: with a stored 100000 and now 120000 the
                    // difference is 20000, within 30000, so the recipe opens directly; at now
                    // 140000 it is 40000 and the ad path runs. A stored time up to 30 seconds
                    // ahead of the clock also counts as recent.
                    if (Math.abs(j) <= (long) i10) {
                        favoritesAdapter.openRecipe(this.position);
                        cardView.setClickable(true);
                    } else {
                        int i11 = favoritesAdapter.theme;
                        int i12 = R.style.DarkTheme;
                        Activity activity = favoritesAdapter.activity;
                        // The fullscreen dialog style follows the adapter's theme setting: black
                        // when it equals DarkTheme, light for any other value.
                        Dialog dialog = i11 == i12 ? new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_please_wait);
                        // The timestamp is committed synchronously before show is called, so the
                        // 30-second window starts at this tap whatever the outcome of showing the
                        // ad.
                        SharedPreferences.Editor edit = favoritesAdapter.prefs.edit();
                        edit.putLong(str1, timeInMillis);
                        edit.commit();

                        InterstitialAd aVar = favoritesAdapter.interstitialAd;
                        if (aVar != null) {
                            aVar.show(activity);
                        }
                        // The full-screen content callback is set after show is called, and
                        // receives the dialog, the position holder and the card holder; each
                        // branch passes its own adapter type with its own tag (1, 2 or 3).
                        InterstitialAd aVar2 = favoritesAdapter.interstitialAd;
                        if (aVar2 != null) {
                            aVar2.setFullScreenContentCallback(new AdLifecycleAction(favoritesAdapter, counter, favoriteCardViewHolder, dialog, 1));
                        }
                    }
                } else {
                    favoritesAdapter.openRecipe(this.position);
                    cardView.setClickable(true);
                    return;
                }
                return;
            // Same flow as case 0 for the recipe grid, opening through
            // RecipeGridAdapter.openRecipe and tagging the callback 2.
            case 1:
                RecipeGridViewHolder recipeGridViewHolder = (RecipeGridViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(recipeGridViewHolder, "$itemholder");
                RecipeGridAdapter recipeGridAdapter = (RecipeGridAdapter) this.owner;
                Intrinsics.checkNotNullParameter(recipeGridAdapter, "this$0");
                Ref.IntRef counter2 = this.itemPosition;
                Intrinsics.checkNotNullParameter(counter2, "$itemposition");
                CardView cardView2 = recipeGridViewHolder.card;
                cardView2.setClickable(false);
                if (recipeGridAdapter.interstitialAd != null) {
                    String str2 = "adintervaltracker";
                    long l3 = recipeGridAdapter.prefs.getLong(str2, 0);
                    long timeInMillis2 = Calendar.getInstance().getTimeInMillis();
                    long j2 = l3 - timeInMillis2;
                    int i13 = 30000;
                    if (Math.abs(j2) <= (long) i13) {
                        recipeGridAdapter.openRecipe(this.position);
                        cardView2.setClickable(true);
                    } else {
                        int i14 = recipeGridAdapter.theme;
                        int i15 = R.style.DarkTheme;
                        Activity activity2 = recipeGridAdapter.activity;
                        Dialog dialog2 = i14 == i15 ? new Dialog(activity2, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(activity2, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog2.setContentView(R.layout.dialog_please_wait);
                        SharedPreferences.Editor edit2 = recipeGridAdapter.prefs.edit();
                        edit2.putLong(str2, timeInMillis2);
                        edit2.commit();

                        InterstitialAd aVar3 = recipeGridAdapter.interstitialAd;
                        if (aVar3 != null) {
                            aVar3.show(activity2);
                        }
                        InterstitialAd aVar4 = recipeGridAdapter.interstitialAd;
                        if (aVar4 != null) {
                            aVar4.setFullScreenContentCallback(new AdLifecycleAction(recipeGridAdapter, counter2, recipeGridViewHolder, dialog2, 2));
                        }
                    }
                } else {
                    recipeGridAdapter.openRecipe(this.position);
                    cardView2.setClickable(true);
                    return;
                }
                return;
            // Reached with kind 2 from RecipeListAdapter.onBindViewHolder; it opens through
            // openDetail rather than openRecipe and tags the callback 3.
            default:
                GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(gridItemViewHolder, "$itemholder");
                RecipeListAdapter recipeListAdapter = (RecipeListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(recipeListAdapter, "this$0");
                Ref.IntRef counter3 = this.itemPosition;
                Intrinsics.checkNotNullParameter(counter3, "$itemposition");
                CardView cardView3 = gridItemViewHolder.card;
                cardView3.setClickable(false);
                if (recipeListAdapter.interstitialAd != null) {
                    String str3 = "adintervaltracker";
                    long l4 = recipeListAdapter.prefs.getLong(str3, 0);
                    long timeInMillis3 = Calendar.getInstance().getTimeInMillis();
                    long j3 = l4 - timeInMillis3;
                    int i16 = 30000;
                    if (Math.abs(j3) <= (long) i16) {
                        recipeListAdapter.openDetail(this.position);
                        cardView3.setClickable(true);
                    } else {
                        int i17 = recipeListAdapter.theme;
                        int i18 = R.style.DarkTheme;
                        Activity activity3 = recipeListAdapter.activity;
                        Dialog dialog3 = i17 == i18 ? new Dialog(activity3, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(activity3, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog3.setContentView(R.layout.dialog_please_wait);
                        SharedPreferences.Editor edit3 = recipeListAdapter.prefs.edit();
                        edit3.putLong(str3, timeInMillis3);
                        edit3.commit();

                        InterstitialAd aVar5 = recipeListAdapter.interstitialAd;
                        if (aVar5 != null) {
                            aVar5.show(activity3);
                        }
                        InterstitialAd aVar6 = recipeListAdapter.interstitialAd;
                        if (aVar6 != null) {
                            aVar6.setFullScreenContentCallback(new AdLifecycleAction(recipeListAdapter, counter3, gridItemViewHolder, dialog3, 3));
                        }
                    }
                } else {
                    recipeListAdapter.openDetail(this.position);
                    cardView3.setClickable(true);
                    return;
                }
                return;
        }
    }
}

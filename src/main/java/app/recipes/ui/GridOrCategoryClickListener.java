/*
 * Click handler shared by two card lists. Mode 0 treats the holder and adapter as
 * GridItemViewHolder and GridRecipeAdapter, and any other mode treats them as HomeItemHolder and
 * RecipeAdapter. Both branches disable the card, then decide between opening the recipe at once
 * and showing an interstitial. An ad is shown only when one is loaded and more than 30 seconds
 * separate now from the time stored under "adintervaltracker". On the ad path the new time is
 * saved, the ad is shown, and follow-up is handed to a DialogCallback together with a wait dialog.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melvonex.chocolaterecipes.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class GridOrCategoryClickListener implements View.OnClickListener {
    /**
     * 0 selects the grid branch and every other value the home branch, so the holder and adapter
     * passed in must match the casts of the chosen branch.
     */
    public final int mode;
    public final RecyclerView.ViewHolder itemHolder;
    public final RecyclerView.Adapter adapter;

    /**
     * Position given to openRecipe on the direct-open paths.
     */
    public final int position;

    /**
     * Passed only to DialogCallback on the ad path.
     */
    public final int index;

    public GridOrCategoryClickListener(final RecyclerView.ViewHolder viewHolder, final RecyclerView.Adapter adapter, int position, int index, int mode) {
        this.mode = mode;
        this.itemHolder = viewHolder;
        this.adapter = adapter;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GridItemViewHolder grItemHolder = (GridItemViewHolder) this.itemHolder;
                GridRecipeAdapter gridRecipeAdapter = (GridRecipeAdapter) this.adapter;
                final int index = this.index;
                Intrinsics.checkNotNullParameter(grItemHolder, "$itemholder");
                Intrinsics.checkNotNullParameter(gridRecipeAdapter, "this$0");
                View view2 = grItemHolder.card;
                // Disabled first so further taps do nothing while this runs. The direct-open paths
                // re-enable it below, but on the ad path it is still disabled when onClick
                // returns.
                view2.setClickable(false);
                if (gridRecipeAdapter.interstitialAd != null) {
                    SharedPreferences prefs = gridRecipeAdapter.prefs;
                    // A missing key reads as 0, so on first use the gap to the current time is
                    // huge and an ad is shown.
                    long lastAdTime = prefs.getLong("adintervaltracker", 0);
                    // Math.abs makes the check two-sided. For example, stored 100000 and now
                    // 120000 give a gap of 20000, within 30000, so the recipe opens without an ad.
                    // A stored time up to 30 s ahead of the clock also suppresses the ad.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    // Show an ad at most every 30 seconds
                    if (Math.abs(lastAdTime - timeInMillis) <= 30000) {
                        gridRecipeAdapter.openRecipe(this.position);
                        view2.setClickable(true);
                        return;
                    }
                    // The dialog is only built here and handed to DialogCallback; onClick never
                    // calls show on it.
                    final Dialog dialog = gridRecipeAdapter.theme == R.style.DarkTheme ? new Dialog(gridRecipeAdapter.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(gridRecipeAdapter.activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    // FEATURE_NO_TITLE must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_please_wait);
                    SharedPreferences.Editor editor = gridRecipeAdapter.prefs.edit();
                    // The new time is stored with commit, which writes synchronously, before the
                    // ad appears, so a quick second tap already sees it.
                    editor.putLong("adintervaltracker", timeInMillis);
                    editor.commit();
                    InterstitialAd interstitialAd = gridRecipeAdapter.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(gridRecipeAdapter.activity);
                    }
                    InterstitialAd interstitialAd2 = gridRecipeAdapter.interstitialAd;
                    if (interstitialAd2 != null) {
                        // The last argument is 0 here and 1 in the home branch; the holder and
                        // dialog travel with it so the callback can act on them later.
                        interstitialAd2.setFullScreenContentCallback(new DialogCallback(gridRecipeAdapter, index, grItemHolder, dialog, 0));
                        return;
                    }
                    return;
                }
                // No ad is loaded, so the recipe opens straight away and the card is clickable
                // again.
                gridRecipeAdapter.openRecipe(this.position);
                view2.setClickable(true);
                return;
            // Same flow for the home list, using RecipeAdapter's preferences and the same
            // "adintervaltracker" key.
            default:
                HomeItemHolder homeItemHolder = (HomeItemHolder) this.itemHolder;
                RecipeAdapter recipeAdapter = (RecipeAdapter) this.adapter;
                final int index2 = this.index;
                Intrinsics.checkNotNullParameter(homeItemHolder, "$itemholder");
                Intrinsics.checkNotNullParameter(recipeAdapter, "this$0");
                View view3 = homeItemHolder.cardView;
                view3.setClickable(false);
                if (recipeAdapter.interstitialAd != null) {
                    SharedPreferences prefs = recipeAdapter.prefs;
                    long lastAdTime = prefs.getLong("adintervaltracker", 0);
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    // Show an ad at most every 30 seconds
                    if (Math.abs(lastAdTime - timeInMillis) <= 30000) {
                        recipeAdapter.openRecipe(this.position);
                        view3.setClickable(true);
                        return;
                    }
                    final Dialog dialog = recipeAdapter.theme == R.style.DarkTheme ? new Dialog(recipeAdapter.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(recipeAdapter.activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_please_wait);
                    SharedPreferences.Editor editor = recipeAdapter.prefs.edit();
                    editor.putLong("adintervaltracker", timeInMillis);
                    editor.commit();
                    InterstitialAd interstitialAd = recipeAdapter.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(recipeAdapter.activity);
                    }
                    InterstitialAd interstitialAd2 = recipeAdapter.interstitialAd;
                    if (interstitialAd2 != null) {
                        // Like the grid branch, the card stays disabled on this path when onClick
                        // returns.
                        interstitialAd2.setFullScreenContentCallback(new DialogCallback(recipeAdapter, index2, homeItemHolder, dialog, 1));
                        return;
                    }
                    return;
                }
                recipeAdapter.openRecipe(this.position);
                view3.setClickable(true);
                return;
        }
    }
}

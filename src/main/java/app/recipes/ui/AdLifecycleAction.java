/*
 * Receives the full-screen ad events for four kinds of owner and routes each event, by kind, to
 * that owner's cleanup and navigation. Kind 0 serves an app-open ad manager. Kinds 1 and 2, and
 * every other value, serve the favorites, grid and list adapters. Their interstitial handling
 * differs only in the adapter and view holder types and in the DialogDismisser argument. Dismissal
 * and failure both clear the owner's ad reference, continue to the content and start a new load;
 * only dismissal also posts delayed dialog work. onAdShowedFullScreenContent shows the dialog for
 * every kind except 0.
 */
package app.recipes.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.melvonex.chocolaterecipes.AppOpenAd;
import kotlin.jvm.internal.Ref;

public final class AdLifecycleAction extends FullScreenContentCallback {
    /**
     * 0 is the app-open manager, 1 the favorites adapter, 2 the grid adapter, and any other value
     * the list adapter. The four Object fields are cast by this kind, so a mismatched kind throws
     * ClassCastException on the first event.
     */
    public final int kind;
    public final Object target;
    /**
     * An OnAdCompleteListener for kind 0. For the other kinds it is a Ref.IntRef whose element is
     * read only when the event fires, so the position used is the value it holds at that moment.
     */
    public final Object callback;
    /**
     * For kind 0, the AppOpenAd whose adState and autoReload decide the reload; otherwise, the
     * clicked item's view holder.
     */
    public final Object adHolder;
    /**
     * An Activity for kind 0, passed to loadAd; a Dialog for all other kinds.
     */
    public final Object dialogOrActivity;

    // kind selects which owner this full-screen ad callback belongs to
    public AdLifecycleAction(Object target, Object callback, Object adHolder, Object dialogOrActivity, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.adHolder = adHolder;
        this.dialogOrActivity = dialogOrActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.kind;
        Object adHolder = this.adHolder;
        Object callback = this.callback;
        Object target = this.target;
        Object dialogOrActivity = this.dialogOrActivity;
        switch (i) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                // Clearing the loaded ad and the showing flag comes before onComplete, so the
                // manager's fields are already reset when the listener runs.
                appOpenAdManager.loadedAd = null;
                appOpenAdManager.isShowing = false;
                ((OnAdCompleteListener) callback).onComplete();

                AppOpenAd app = (AppOpenAd) adHolder;
                // A reload starts only when adState is 0 and autoReload is non-zero. For example,
                // adState 0 with autoReload 1 calls loadAd, while adState 1 skips it.
                if (app.adState == 0) {
                    int reload = app.autoReload;
                    if (reload != 0) {
                        appOpenAdManager.loadAd((Activity) dialogOrActivity);
                        break;
                    }
                }
                break;
            case 1:
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) target;

                // The interstitial is nulled before the recipe opens and loadInterstitialAd runs
                // afterwards, so this ad object is not reused; the card is also set clickable.
                favoritesAdapter.interstitialAd = null;
                favoritesAdapter.openRecipe(((Ref.IntRef) callback).element);
                ((FavoriteCardViewHolder) adHolder).card.setClickable(true);
                favoritesAdapter.loadInterstitialAd();
                // The dialog is shown again 700 ms later on the main looper; only dismissal does
                // this, the failure path in onAdFailedToShowFullScreenContent() does not.
                new Handler(favoritesAdapter.activity.getMainLooper()).postDelayed(
                        new DialogDismisser((Dialog) dialogOrActivity, 2), 700);
                break;
            case 2:
                RecipeGridAdapter recipeGridAdapter = (RecipeGridAdapter) target;

                recipeGridAdapter.interstitialAd = null;
                recipeGridAdapter.openRecipe(((Ref.IntRef) callback).element);
                ((RecipeGridViewHolder) adHolder).card.setClickable(true);
                recipeGridAdapter.loadInterstitialAd();
                new Handler(recipeGridAdapter.activity.getMainLooper()).postDelayed(
                        new DialogDismisser((Dialog) dialogOrActivity, 5), 700);
                break;
            default:
                RecipeListAdapter recipeListAdapter = (RecipeListAdapter) target;

                recipeListAdapter.interstitialAd = null;
                recipeListAdapter.openDetail(((Ref.IntRef) callback).element);
                ((GridItemViewHolder) adHolder).card.setClickable(true);
                recipeListAdapter.loadInterstitialAd();
                new Handler(recipeListAdapter.activity.getMainLooper()).postDelayed(
                        new DialogDismisser((Dialog) dialogOrActivity, 6), 700);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.kind;
        Object adHolder = this.adHolder;
        Object callback = this.callback;
        Object target = this.target;
        Object dialogOrActivity = this.dialogOrActivity;
        switch (i) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                // Same reset and conditional reload as the dismissal path, so a failed show leaves
                // the manager in the same state as a dismissed one.
                appOpenAdManager.loadedAd = null;
                appOpenAdManager.isShowing = false;
                ((OnAdCompleteListener) callback).onComplete();

                AppOpenAd app = (AppOpenAd) adHolder;
                if (app.adState == 0) {
                    int reload = app.autoReload;
                    if (reload != 0) {
                        appOpenAdManager.loadAd((Activity) dialogOrActivity);
                        break;
                    }
                }
                break;
            case 1:
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) target;

                favoritesAdapter.interstitialAd = null;
                // A failed show still opens the recipe at the IntRef position and preloads the
                // next interstitial.
                favoritesAdapter.openRecipe(((Ref.IntRef) callback).element);
                ((FavoriteCardViewHolder) adHolder).card.setClickable(true);
                favoritesAdapter.loadInterstitialAd();
                break;
            case 2:
                RecipeGridAdapter recipeGridAdapter = (RecipeGridAdapter) target;

                recipeGridAdapter.interstitialAd = null;
                recipeGridAdapter.openRecipe(((Ref.IntRef) callback).element);
                ((RecipeGridViewHolder) adHolder).card.setClickable(true);
                recipeGridAdapter.loadInterstitialAd();
                break;
            default:
                RecipeListAdapter recipeListAdapter = (RecipeListAdapter) target;

                recipeListAdapter.interstitialAd = null;
                recipeListAdapter.openDetail(((Ref.IntRef) callback).element);
                ((GridItemViewHolder) adHolder).card.setClickable(true);
                recipeListAdapter.loadInterstitialAd();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int i = this.kind;
        Object obj = this.dialogOrActivity;
        switch (i) {
            case 0:
                // Kind 0 has no dialog; dialogOrActivity holds an Activity there, so casting it to
                // Dialog would throw.
                break;
            case 1:
                ((Dialog) obj).show();
                break;
            case 2:
                ((Dialog) obj).show();
                break;
            default:
                ((Dialog) obj).show();
                break;
        }
    }
}

/*
 * Copies the outcome of one interstitial load into the ad field of the object that asked for it,
 * and the kind given at construction picks which field. Each callback casts owner to the class its
 * kind names, so a kind paired with the wrong owner throws ClassCastException as soon as the load
 * finishes. Any kind other than 0, 1, 4 or 5 matches no case in either switch, so nothing is
 * stored.
 */
package app.recipes.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melvonex.chocolaterecipes.HomeActivity;

/**
 * Keeps a loaded interstitial in its owner's ad field, and clears the field when loading fails. The owner is
 * HomeActivity for kind 0, FavoritesAdapter for 1, RecipeGridAdapter for 4 and RecipeListAdapter for 5.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Object owner;
    /**
     * Must agree with the owner's class, because both switches cast on this value alone.
     */
    public final int kind;

    public AdLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        switch (this.kind) {
            case 0:
                ((HomeActivity) this.owner).mInterstitialAd = ad;
                return;
            case 1:
                ((FavoritesAdapter) this.owner).interstitialAd = ad;
                return;
            case 4:
                ((RecipeGridAdapter) this.owner).interstitialAd = ad;
                return;
            case 5:
                ((RecipeListAdapter) this.owner).interstitialAd = ad;
                return;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // On failure the field becomes null whatever it held before, so the owner no longer keeps
        // an earlier ad.
        switch (this.kind) {
            case 0:
                ((HomeActivity) this.owner).mInterstitialAd = null;
                return;
            case 1:
                ((FavoritesAdapter) this.owner).interstitialAd = null;
                return;
            case 4:
                ((RecipeGridAdapter) this.owner).interstitialAd = null;
                return;
            case 5:
                ((RecipeListAdapter) this.owner).interstitialAd = null;
                return;
        }
    }
}

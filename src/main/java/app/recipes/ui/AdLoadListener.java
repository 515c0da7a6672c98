/*
 * Stores the outcome of an app-open ad load in the shared AppOpenAdManager: on success, the ad and
 * its load time; in both cases, isLoading reset to false.
 */
package app.recipes.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager holder;

    public AdLoadListener(AppOpenAdManager appOpenAd) {
        holder = appOpenAd;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        holder.loadedAd = appOpenAd;
        holder.isLoading = false;
        // Milliseconds since the epoch, taken when the load succeeds.
        holder.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loanAdError) {
        // A failed load leaves loadedAd and loadTime as they were.
        holder.isLoading = false;
    }
}

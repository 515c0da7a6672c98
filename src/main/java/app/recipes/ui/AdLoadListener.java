package app.recipes.ui;

import java.util.Date;

/**
 * Success stores the ad with its load time; failure only clears isLoadingAd and leaves loadedAd as
 * it was.
 */
public final class AdLoadListener extends j4.a_2 {

    public final AppOpenAdManager holder;

    public AdLoadListener(AppOpenAdManager appOpenAd) {
        holder = appOpenAd;
    }

    @Override
    public final void onAdLoaded(Object appOpenAd) {
        j4.b_2 ad = (j4.b_2) appOpenAd;
        holder.loadedAd = ad;
        holder.isLoading = false;
        holder.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(h4.n_2 loanAdError) {
        holder.isLoading = false;
    }
}

/*
 * Keeps one app-open ad and decides when to request it and when to show it. loadAd returns early
 * while a request is pending or a fresh ad is held, and only sends a request, with an
 * AdLoadListener bound to this manager, when ad.adState is 0. showAdIfReady either calls the
 * callback at once, possibly starting a reload, or installs an AdLifecycleAction and shows the ad.
 * A show also needs the last show time, stored in ad.prefs under "adintervaltracker", to be more
 * than 30 seconds away. This class only ever sets isLoading to true and never assigns loadedAd or
 * loadTime, so those depend on the listener objects it hands itself to.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.melvonex.chocolaterecipes.AppOpenAd;
import com.melvonex.chocolaterecipes.R;

import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager {
    public final AppOpenAd ad;
    public long loadTime;
    public com.google.android.gms.ads.appopen.AppOpenAd loadedAd;
    public boolean isLoading;
    public boolean isShowing;

    public AppOpenAdManager(AppOpenAd ad) {
        this.ad = ad;
    }

    // A loaded ad counts as available for four hours
    public final boolean isAdAvailable() {
        // A null loadedAd is never available. Otherwise, with loadTime = 1,000,000 ms, the ad
        // stays available while the current time is below 15,400,000 ms.
        return loadedAd != null && (new Date().getTime() - loadTime < 14400000);
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returning here means repeated calls during a pending request, or while a fresh ad is
        // held, start no second request.
        if (isLoading || isAdAvailable()) {
            return;
        }
        // The flag is set before the adState test, so when adState is not 0 it stays true and
        // later loadAd calls return at the guard above.
        isLoading = true;
        AppOpenAd ad = this.ad;
        if (ad.adState == 0) {
            AdRequest request = new AdRequest.Builder().build();
            String adUnitId = ad.getString(R.string.app_open_ad_unit_id);
            AdLoadListener loadCallback = new AdLoadListener(this);
            com.google.android.gms.ads.appopen.AppOpenAd.load(context, adUnitId, request, 1, loadCallback);
        }
    }

    public final void showAdIfReady(Activity activity, OnAdCompleteListener callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isShowing) {
            return;
        }
        AppOpenAd ad = this.ad;
        if (!isAdAvailable()) {
            // The callback runs before any reload, so the caller goes on without waiting for a new
            // ad.
            callback.onComplete();
            if (ad.adState == 0 && ad.autoReload != 0) {
                loadAd(activity);
                return;
            }
            return;
        }
        com.google.android.gms.ads.appopen.AppOpenAd loaded = loadedAd;
        if (loaded != null) {
            // The callback is attached before show() below, so the show's lifecycle events reach
            // AdLifecycleAction.
            loaded.setFullScreenContentCallback(new AdLifecycleAction(this, callback, ad, activity, 0));
        }
        SharedPreferences prefs = ad.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        long timeInMillis = prefs.getLong("adintervaltracker", 0L);
        Calendar calendar = Calendar.getInstance();
        long timeInMillis2 = calendar.getTimeInMillis();
        // Show at most once every 30 seconds
        if (Math.abs(timeInMillis - timeInMillis2) > 30000) {
            SharedPreferences prefs2 = ad.prefs;
            if (prefs2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            SharedPreferences.Editor editor = prefs2.edit();
            editor.putLong("adintervaltracker", timeInMillis2);
            // commit() writes synchronously, so the new show time is saved before the ad appears.
            editor.commit();
            isShowing = true;
            com.google.android.gms.ads.appopen.AppOpenAd loaded2 = loadedAd;
            if (loaded2 != null) {
                loaded2.show(activity);
                return;
            }
            return;
        }
        // Inside the 30-second window the ad stays loaded for a later call, and the caller is
        // released at once.
        isShowing = false;
        callback.onComplete();
    }
}

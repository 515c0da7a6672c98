// Stand-in for AdMob's InterstitialAd (obfuscated name): a load reports a loaded ad, show() runs the app's callbacks.
package t4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class a_2 {
    private com.google.android.gms.ads.FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ad opens and closes at once: the callback set by then hears "showed", then "dismissed". */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

// Stand-in for AdMob's AppOpenAd (obfuscated name): a load reports a loaded ad; show() is the interstitial stand-in's.
package j4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class b_2 extends t4.a_2 {
    public static void load(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, int orientation, a_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new b_2()));
    }
}

// Stand-in for the R8 lambda group (obfuscated name) that takes a loaded native ad; native requests go unfilled.
package i1;

import com.google.android.gms.ads.nativead.NativeAd;

public final class a_2 implements NativeAd.OnNativeAdLoadedListener {
    public a_2(int kind, Object owner, Object holder) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
    }
}

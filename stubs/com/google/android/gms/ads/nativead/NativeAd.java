// Stand-in for AdMob's NativeAd; native requests go unfilled, so none is made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}

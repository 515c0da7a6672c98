// Stand-in for AdMob's internal wrapper of a NativeAd.OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzbsc {
    public zzbsc(NativeAd.OnNativeAdLoadedListener listener) {
    }
}

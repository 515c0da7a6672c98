// Stand-in for AppLovin's MaxNativeAdView; b is its click lambda, which no app code reaches.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}

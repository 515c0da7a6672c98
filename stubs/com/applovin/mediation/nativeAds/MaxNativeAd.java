// Stand-in for AppLovin's MaxNativeAd, named only in a library-lambda branch of SwitchClickListener.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}

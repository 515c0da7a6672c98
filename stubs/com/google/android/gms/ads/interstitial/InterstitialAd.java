// Stand-in for AdMob's InterstitialAd: the obfuscated t4.a_2 does the work, so both halves hold the same ad.
package com.google.android.gms.ads.interstitial;

public final class InterstitialAd extends t4.a_2 {
}

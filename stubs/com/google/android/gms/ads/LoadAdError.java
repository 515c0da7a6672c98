// Stand-in for AdMob's LoadAdError; the stand-in loads never fail, so none is made.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private LoadAdError() {
    }
}

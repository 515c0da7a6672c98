// Stand-in for AdMob's AdSize.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LEADERBOARD = new AdSize();

    private AdSize() {
    }
}

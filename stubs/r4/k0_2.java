// Stand-in for AdMob's internal logger (obfuscated name): k = warn, h = error.
package r4;

import android.util.Log;

public final class k0_2 {
    private k0_2() {
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

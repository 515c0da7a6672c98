// Stand-in for AdMob's AdLoader (obfuscated name): native requests go unfilled, so nothing is shown.
package h4;

import android.content.Context;

public final class f_2 {
    public f_2(Context context, o4.r2_2 loader) {
    }

    public void a(com.google.android.gms.ads.AdRequest request) {
    }
}

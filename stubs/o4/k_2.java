// Stand-in for AdMob's internal start of AdLoader.Builder(context, adUnitId) (obfuscated name).
package o4;

import android.content.Context;

import androidx.appcompat.widget.k4_2;

import com.google.android.gms.internal.ads.zzboi;

public final class k_2 {
    public k_2(k4_2 client, Context context, String adUnitId, zzboi adapterCreator) {
    }

    public f0_2 d(Context context, boolean unused) {
        return new f0_2();
    }
}

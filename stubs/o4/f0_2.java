// Stand-in for AdMob's internal AdLoader builder (obfuscated name): zzk = forNativeAd, zze = build.
package o4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbsc;

public final class f0_2 {
    public void zzk(zzbsc listener) throws RemoteException {
    }

    public r2_2 zze() throws RemoteException {
        return new r2_2(new s2_2());
    }
}

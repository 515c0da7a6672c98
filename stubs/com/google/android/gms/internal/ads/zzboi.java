// Stand-in for AdMob's internal mediation adapter creator.
package com.google.android.gms.internal.ads;

public final class zzboi {
}

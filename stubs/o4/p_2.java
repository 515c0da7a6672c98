// Stand-in for AdMob's internal client singleton (obfuscated name), read only to build a native ad loader.
package o4;

import androidx.appcompat.widget.k4_2;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final k4_2 b = new k4_2();
}

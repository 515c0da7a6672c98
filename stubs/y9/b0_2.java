// Stand-in for the messaging library's WakeLockHolder (b = completeWakefulIntent).
package y9;

import android.content.Intent;

public final class b0_2 {
    private b0_2() {}

    public static void b(Intent intent) {}
}

// Stand-in for Play Billing's BillingFlowParams.Builder (obfuscated name): f = product params list, b = build.
package r2;

import java.util.List;

public final class f_2 {
    public List f;

    public f_2(int tag) {
    }

    public i_2 b() {
        return new i_2();
    }
}

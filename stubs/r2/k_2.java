// Stand-in for Play Billing's BillingResult (obfuscated name): a = response code (0 OK, 1 cancelled, 2 unavailable).
package r2;

import billing.StoreResult;

public final class k_2 extends StoreResult {
    public final int a;

    public k_2(int responseCode) {
        a = responseCode;
    }
}

// Stand-in for Play Billing's PurchasesResponseListener (obfuscated name), the same thing as billing.PurchasesCallback.
package r2;

import billing.PurchasesCallback;
import billing.StoreResult;

import java.util.List;

public interface r_2 extends PurchasesCallback {
    void a(k_2 billingResult, List purchases);

    @Override
    default void onPurchaseQueryResult(StoreResult billingResult, List purchases) {
        a((k_2) billingResult, purchases);
    }
}

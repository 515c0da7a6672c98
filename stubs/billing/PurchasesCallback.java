// Stand-in for Play Billing's PurchasesResponseListener under a plain name.
package billing;

import java.util.List;

public interface PurchasesCallback {
    void onPurchaseQueryResult(StoreResult billingResult, List purchases);
}

// Stand-in for Play Billing's BillingClient under a plain name; r2.d_2 implements it.
package billing;

public interface StoreClient {
    void queryPurchases(PurchaseQuery query, PurchasesCallback callback);
}

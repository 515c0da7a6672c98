// Stand-in for Play Billing's QueryPurchasesParams.Builder.
package billing;

public class PurchaseQueryBuilder {
    public String productType;

    public PurchaseQuery build() {
        return new PurchaseQuery(productType);
    }
}

// Stand-in for Play Billing's QueryPurchasesParams.
package billing;

public final class PurchaseQuery {
    public final String productType;

    PurchaseQuery(String productType) {
        this.productType = productType;
    }

    /**
     * Its build() here accepts an unset product type, while Play Billing's builder throws.
     */
    public static PurchaseQueryBuilder builder() {
        return new PurchaseQueryBuilder();
    }
}

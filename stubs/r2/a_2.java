// Stand-in for Play Billing's QueryPurchasesParams.Builder (obfuscated name): b = product type, a = build.
package r2;

import billing.PurchaseQuery;
import billing.PurchaseQueryBuilder;

public final class a_2 extends PurchaseQueryBuilder {
    public String b;

    public PurchaseQuery a() {
        productType = b;
        return build();
    }
}

// Stand-in for two Play Billing names R8 merged: QueryPurchasesParams.newBuilder() and AcknowledgePurchaseParams.
package r2;

public final class b_2 {
    /** The purchase token, on an AcknowledgePurchaseParams. */
    public String c;

    /** QueryPurchasesParams.newBuilder() */
    public static a_2 a() {
        return new a_2();
    }
}

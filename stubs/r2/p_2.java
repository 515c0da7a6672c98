// Stand-in for Play Billing's ProductDetails (obfuscated name); also a billing.StoreProduct. h = subscription offers.
package r2;

import billing.OneTimeOffer;
import billing.StoreProduct;

import java.util.List;

public final class p_2 extends StoreProduct {
    public final List h;

    public p_2(String productId, List offers, OneTimeOffer oneTimeOffer) {
        super(productId, offers, oneTimeOffer);
        h = offers;
    }
}

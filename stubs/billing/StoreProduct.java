// Stand-in for Play Billing's ProductDetails under a plain name; r2.p_2 is the same object.
package billing;

import java.util.List;

public class StoreProduct {
    public final String productId;
    public final List offers;
    private final OneTimeOffer oneTimeOffer;

    public StoreProduct(String productId, List offers, OneTimeOffer oneTimeOffer) {
        this.productId = productId;
        this.offers = offers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }
}

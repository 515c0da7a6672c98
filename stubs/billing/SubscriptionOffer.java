// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails under a plain name; r2.o_2 is the same object.
package billing;

import pricing.PhaseList;

public class SubscriptionOffer {
    public final PhaseList pricing;

    public SubscriptionOffer(PhaseList pricing) {
        this.pricing = pricing;
    }
}

// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (obfuscated name): a = offer token.
package r2;

import billing.SubscriptionOffer;

import pricing.PhaseList;

public final class o_2 extends SubscriptionOffer {
    public final String a;

    public o_2(String offerToken, PhaseList pricing) {
        super(pricing);
        a = offerToken;
    }
}

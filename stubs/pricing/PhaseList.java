// Stand-in for Play Billing's ProductDetails.PricingPhases.
package pricing;

import java.util.List;

public final class PhaseList {
    public final List phases;

    public PhaseList(List phases) {
        this.phases = phases;
    }
}

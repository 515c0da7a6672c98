// Stand-in for Play Billing's ProductDetailsResponseListener (obfuscated name).
package r2;

import java.util.ArrayList;

public interface q_2 {
    void a(k_2 billingResult, ArrayList productDetails);
}

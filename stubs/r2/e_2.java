// Stand-in for Play Billing's BillingClientStateListener (obfuscated name): a = disconnected, b = setup finished.
package r2;

public interface e_2 {
    void a();

    void b(k_2 billingResult);
}

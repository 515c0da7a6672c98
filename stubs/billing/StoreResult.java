// Stand-in for Play Billing's BillingResult under a plain name; r2.k_2 carries the code.
package billing;

public class StoreResult {
}

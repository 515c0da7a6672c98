// Stand-in for Play Billing's BillingFlowParams (obfuscated name); the stand-in flow buys nothing, so it holds nothing.
package r2;

public final class i_2 {
}

// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (its obfuscated name never appears in the code).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(r2.k_2 billingResult);
}

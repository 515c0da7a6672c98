// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name).
package r2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface s {
    void a(k_2 billingResult, List<Purchase> purchases);
}

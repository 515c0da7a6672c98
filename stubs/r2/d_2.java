// Stand-in for Play Billing's BillingClient (obfuscated name): connects, answers queries, sells nothing.
package r2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.OneTimeOffer;
import billing.PricePhase;
import billing.PurchaseQuery;
import billing.PurchasesCallback;
import billing.StoreClient;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pricing.PhaseList;

/** Answers on the main looper. No purchase exists unless a test has set one with setPurchase. */
public final class d_2 implements StoreClient {
    private static final String PRICE = "$1.99";
    private static final Map<String, Purchase> PURCHASES = new HashMap<>();

    private final s purchasesUpdatedListener;

    public d_2(Context context, s purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the purchase that queries of productType ("subs" or "inapp") answer; null removes it. */
    public static void setPurchase(String productType, Purchase purchase) {
        PURCHASES.put(productType, purchase);
    }

    /** startConnection */
    public void f(e_2 listener) {
        post(() -> listener.b(new k_2(0)));
    }

    /** queryPurchasesAsync */
    public void e(PurchaseQuery query, PurchasesCallback listener) {
        queryPurchases(query, listener);
    }

    @Override
    public void queryPurchases(PurchaseQuery query, PurchasesCallback listener) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        Purchase purchase = PURCHASES.get(query.productType);
        if (purchase != null) {
            purchases.add(purchase);
        }
        post(() -> listener.onPurchaseQueryResult(new k_2(0), purchases));
    }

    /** Answers every product asked for: "subs" ones with one offer of one price phase, others with a one-time offer. */
    public void queryProductDetailsAsync(String productType, List<String> productIds, q_2 listener) {
        ArrayList<p_2> products = new ArrayList<>();
        for (String id : productIds) {
            products.add("subs".equals(productType)
                    ? new p_2(id, Collections.singletonList(new o_2(id + ":offer",
                            new PhaseList(Collections.singletonList(new PricePhase(PRICE))))), null)
                    : new p_2(id, null, new OneTimeOffer(PRICE)));
        }
        post(() -> listener.a(new k_2(0), products));
    }

    /** launchBillingFlow: the flow opens, the user cancels (code 1) and nothing is bought. */
    public k_2 c(Activity activity, i_2 params) {
        post(() -> purchasesUpdatedListener.a(new k_2(1), null));
        return new k_2(0);
    }

    /** acknowledgePurchase */
    public void a(b_2 params, AcknowledgePurchaseResponseListener listener) {
        post(() -> listener.onAcknowledgePurchaseResponse(new k_2(0)));
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

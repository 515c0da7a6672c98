/*
 * Reacts to a callback from PurchaseActivity's billing client. Nothing happens unless
 * billingResult.a is 0. Kind 0 then queries the two subscription products and the one in-app
 * product, each with its own PurchaseUpdateListener; any other kind calls restore. restore passes
 * parameters for one product type to client.e, with a callback that receives a purchases list. The
 * outcome is saved to premiumuser and shown with a ToastRunnable on the UI thread.
 */
package app.recipes.ui;

import com.melvonex.chocolaterecipes.PurchaseActivity;

import java.util.Arrays;
import java.util.Collections;

/** Billing setup on the purchase screen: kind 0 loads the products, any other kind restores purchases. */
public final class PurchaseBillingCallback implements r2.e_2 {
    public final PurchaseActivity activity;
    public final int kind;

    public PurchaseBillingCallback(PurchaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(r2.k_2 billingResult) {
        if (billingResult.a != 0) {
            return;
        }
        r2.d_2 client = activity.billingClient;
        if (kind == 0) {
            client.queryProductDetailsAsync("subs", Arrays.asList("recipes_monthly4", "recipes_yearly4"),
                    new PurchaseUpdateListener(activity, 0));
            client.queryProductDetailsAsync("inapp", Collections.singletonList("recipes_inapp"),
                    new PurchaseUpdateListener(activity, 1));
        } else {
            restore(client, "subs");
        }
    }

    /** Like the start-up check: subscriptions first, then one-time purchases; the lists decide premiumuser. */
    private void restore(r2.d_2 client, String productType) {
        r2.a_2 params = r2.b_2.a();
        params.b = productType;
        client.e(params.a(), (r2.r_2) (billingResult, purchases) -> {
            boolean found = !purchases.isEmpty();
            // Only the "subs" pass recurses, so there are at most two calls, and an empty "inapp"
            // list saves premiumuser 0.
            if (!found && productType.equals("subs")) {
                restore(client, "inapp");
                return;
            }
            // commit() writes synchronously before the toast, so the flag is already stored when
            // the user sees the result.
            activity.getSharedPreferences("pref", 0).edit().putInt("premiumuser", found ? 1 : 0).commit();
            activity.runOnUiThread(new ToastRunnable(activity, found ? 0 : 1));
        });
    }
}

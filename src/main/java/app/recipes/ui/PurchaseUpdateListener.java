/*
 * Receives results for PurchaseActivity, with the index chosen at construction deciding which
 * runnable codes are used, and passes any follow-up work to the UI thread through runOnUiThread.
 */
package app.recipes.ui;

import com.melvonex.chocolaterecipes.PurchaseActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateListener implements r2.q_2 {
    public final int index;
    public final PurchaseActivity purchaseActivity;

    public PurchaseUpdateListener(PurchaseActivity activity, int i) {
        this.index = i;
        this.purchaseActivity = activity;
    }

    /**
     * A value of 0 in billingResult.a hands the list to ProductRateUpdater, 2 posts a
     * ToastRunnable, and any other value does nothing. Index 0 uses codes 0 and 2; every other
     * index uses 1 and 3.
     */
    public final void a(r2.k_2 billingResult, ArrayList list) {
        int i = this.index;
        PurchaseActivity activity = this.purchaseActivity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                int responseCode = billingResult.a;
                if (responseCode == 0) {
                    activity.runOnUiThread(new ProductRateUpdater(list, activity, 0));
                    return;
                } else if (responseCode == 2) {
                    activity.runOnUiThread(new ToastRunnable(activity, 2));
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult_2");
                int responseCode2 = billingResult.a;
                if (responseCode2 == 0) {
                    activity.runOnUiThread(new ProductRateUpdater(list, activity, 1));
                    return;
                } else if (responseCode2 == 2) {
                    activity.runOnUiThread(new ToastRunnable(activity, 3));
                    return;
                } else {
                    return;
                }
        }
    }
}

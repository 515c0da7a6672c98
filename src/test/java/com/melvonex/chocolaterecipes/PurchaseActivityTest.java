/*
 * Robolectric tests for PurchaseActivity, the premium purchase screen. The open helper builds the
 * activity and idles the main looper so work posted at start-up runs, and the prices shown on
 * screen come from that step. Buying, and restoring with and without a stored purchase, are
 * checked through toasts and the "premiumuser" flag in "pref". Purchases are put on r2.d_2
 * statically and cleared in finally so they don't leak into other tests.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    private static PurchaseActivity open() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Runs posted callbacks so the prices and the loading dialog are settled before any check.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static int premiumUser(PurchaseActivity activity) {
        return activity.getSharedPreferences("pref", 0).getInt("premiumuser", 0);
    }

    private static void restore(PurchaseActivity activity) {
        activity.findViewById(R.id.restore).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsThePricesFromBilling() {
        PurchaseActivity activity = open();
        assertEquals(View.VISIBLE, activity.hostRelativelayout.getVisibility());
        assertEquals("$1.99 / month", activity.monthlyrate.getText().toString());
        assertEquals("$1.99 / year", activity.yearlyrate.getText().toString());
        assertEquals("$1.99", activity.onetimerate.getText().toString());
        // The loading dialog is closed once the prices are in.
        assertEquals(false, activity.loadingDialog().isShowing());
    }

    @Test
    public void buyingStartsTheFlowAndUnpaidStaysNonPremium() {
        PurchaseActivity activity = open();
        List<Integer> answers = new ArrayList<>();
        // Keeps the activity's own listener so the replacement client below can record each result
        // code and still pass it on.
        r2.s listener = activity.purchasesUpdatedListener;
        activity.billingClient = new r2.d_2(activity, (result, purchases) -> {
            answers.add(result.a);
            listener.a(result, purchases);
        });
        activity.yearlyrate.performClick();
        ShadowLooper.idleMainLooper();
        // The yearly click gives exactly one update with code 1, which shows no toast and leaves
        // the user non-premium.
        assertEquals(List.of(1), answers);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, premiumUser(activity));
    }

    @Test
    public void restoreWithoutPurchasesReportsNoRecords() {
        PurchaseActivity activity = open();
        restore(activity);
        // With nothing stored, restore reports no records and premiumuser stays 0.
        assertEquals(activity.getString(R.string.sub_no_records), ShadowToast.getTextOfLatestToast());
        assertEquals(0, premiumUser(activity));
    }

    @Test
    public void restoreWithAPurchaseMakesThePremiumUser() throws Exception {
        r2.d_2.setPurchase("inapp", new Purchase("{\"purchaseToken\":\"token\"}"));
        try {
            PurchaseActivity activity = open();
            restore(activity);
            assertEquals(activity.getString(R.string.sub_restored), ShadowToast.getTextOfLatestToast());
            assertEquals(1, premiumUser(activity));
        } finally {
            r2.d_2.setPurchase("inapp", null);
        }
    }
}

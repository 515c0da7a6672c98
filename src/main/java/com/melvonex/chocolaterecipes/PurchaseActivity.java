/*
 * Wires eight views to PurchaseClickListener, each with its index in the buttons array as its
 * mode. When the purchases listener reports purchases with a zero result field, a premium flag
 * goes into prefs. The wait dialog is shown before the billing client is built, and setup is
 * handed to PurchaseBillingCallback with mode 0. The product-detail fields and rate views are
 * public for code outside this class.
 */
package com.melvonex.chocolaterecipes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.recipes.ui.PurchaseBillingCallback;
import app.recipes.ui.PurchaseClickListener;

/** The premium store: loads the three products' prices from billing, buys one, restores purchases. */
public class PurchaseActivity extends AppCompatActivity {
    public static int t;

    public r2.p_2 firstSubscriptionDetails;
    public r2.p_2 secondSubscriptionDetails;
    public r2.p_2 oneTimeProductDetails;
    public r2.d_2 billingClient;
    public r2.s purchasesUpdatedListener;
    public TextView monthlyrate;
    public TextView yearlyrate;
    public TextView onetimerate;
    public View hostRelativelayout;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        monthlyrate = findViewById(R.id.monthlyrate);
        yearlyrate = findViewById(R.id.yearlyrate);
        onetimerate = findViewById(R.id.onetimerate);
        hostRelativelayout = findViewById(R.id.hostRelativelayout);
        // The order is the mode: close is 0, monthlyrate 2, onetimerate 4 and terms 7, so
        // inserting an id shifts every later mode.
        int[] buttons = {R.id.close, R.id.back, R.id.monthlyrate, R.id.yearlyrate, R.id.onetimerate, R.id.restore,
                R.id.subscriptions, R.id.terms};
        for (int mode = 0; mode < buttons.length; mode++) {
            findViewById(buttons[mode]).setOnClickListener(new PurchaseClickListener(this, mode));
        }
        // A finished purchase makes the user premium; the start-up check acknowledges it.
        purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.a == 0 && purchases != null && !purchases.isEmpty()) {
                // commit() stores premiumuser 1 synchronously; SearchActivity leaves out its "-"
                // rows and MyRecipeDetailActivity reads premiumUser from this value.
                getSharedPreferences("pref", MODE_PRIVATE).edit().putInt("premiumuser", 1).commit();
            }
        };
        // It is shown before the client exists, so the wait covers setup; loadingDialog() returns
        // the same instance each time, so a later dismiss closes this one.
        loadingDialog().show();
        // The listener is built first because the client takes it in its constructor.
        billingClient = new r2.d_2(this, purchasesUpdatedListener);
        billingClient.f(new PurchaseBillingCallback(this, 0));
    }

    public Dialog loadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.dialog_please_wait);
        }
        return loadingDialog;
    }
}

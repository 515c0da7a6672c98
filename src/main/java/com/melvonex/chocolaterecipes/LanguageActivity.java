/*
 * Reads language_names and language_codes as parallel arrays, so a tapped row's position picks its
 * code. The tap stores that code with the device country and then either opens HomeActivity or
 * just finishes, depending on the enableBackpress extra. A billing client is set up at start, and
 * handlePurchase passes along only purchases that are completed but not yet acknowledged.
 */
package com.melvonex.chocolaterecipes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.recipes.ui.BillingSetupListener;
import com.android.billingclient.api.Purchase;

import java.util.Locale;

/**
 * The content language choice: saves prefs "lang" and "region" (the device's country), then opens the home
 * screen, or only goes back when Settings opened it. It also restores the premium status from billing.
 */
public class LanguageActivity extends AppCompatActivity {
    public static int INIT_MARKER;
    public r2.d_2 billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        // setTheme runs before setContentView so the layout inflates with the stored theme;
        // AppTheme is used when none was saved.
        setTheme(prefs.getInt("theme", R.style.AppTheme));
        setContentView(R.layout.activity_language);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView list = findViewById(R.id.languageList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // commit() writes synchronously, so SplashActivity's "lang" check and HomeActivity see
            // the choice even though this activity finishes at once.
            prefs.edit().putString("lang", codes[position]).putString("region", Locale.getDefault().getCountry()).commit();
            if (!"yes".equals(getIntent().getStringExtra("enableBackpress"))) {
                startActivity(new Intent(this, HomeActivity.class));
            }
            finish();
        });
        billingClient = new r2.d_2(this, (billingResult, purchases) -> { });
        billingClient.f(new BillingSetupListener(this, 1));
    }

    public void handlePurchase(Purchase purchase) {
        // Pending purchases and ones whose isAcknowledged() is already true are skipped.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            r2.b_2 params = new r2.b_2();
            params.c = purchase.getPurchaseToken();
            // The result callback is empty, so this class neither retries nor reports a failure
            // here.
            billingClient.a(params, billingResult -> { });
        }
    }
}

/*
 * Reacts to the billing client's setup result for one of two activities: kind 0 for HomeActivity
 * and any other kind for LanguageActivity. When the result's a field is 0, it opens an editor on
 * the private "pref" preferences and starts a "subs" query on the activity's billingClient. The
 * editor and activity are handed to the query listener. Any other result code does nothing.
 */
package app.recipes.ui;

import android.content.SharedPreferences;
import androidx.appcompat.app.AppCompatActivity;

import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.LanguageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements r2.e_2 {
    public final int kind;
    public final AppCompatActivity activity;

    public BillingSetupListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(r2.k_2 billingResult) {
        int kind = this.kind;
        AppCompatActivity homeActivity = this.activity;
        if (kind != 0) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            if (billingResult.a == 0) {
                LanguageActivity languageActivity = (LanguageActivity) homeActivity;

                SharedPreferences.Editor edit = languageActivity.getSharedPreferences("pref", 0).edit();
                Intrinsics.checkNotNullExpressionValue(edit, "getSharedPreferences(\"pref\", MODE_PRIVATE).edit()");

                r2.d_2 billingClient = languageActivity.billingClient;
                // Throws if the activity has no billingClient yet, so the client must be set
                // before this callback runs.
                Intrinsics.checkNotNull(billingClient);
                r2.a_2 params = r2.b_2.a();
                params.b = "subs";
                billingClient.e(params.a(), new PurchaseQueryListener(edit, languageActivity, 0));
            }
            return;
        }
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        if (billingResult.a == 0) {
            HomeActivity homeActivity2 = (HomeActivity) homeActivity;

            SharedPreferences.Editor edit2 = homeActivity2.getSharedPreferences("pref", 0).edit();
            Intrinsics.checkNotNullExpressionValue(edit2, "getSharedPreferences(\"pref\", MODE_PRIVATE).edit()");

            r2.d_2 billingClient2 = homeActivity2.billingClient;
            Intrinsics.checkNotNull(billingClient2);
            r2.a_2 params2 = r2.b_2.a();
            params2.b = "subs";
            // Same flow as the other branch, but with HomeActivity and PurchaseQueryListener2
            // instead of LanguageActivity and PurchaseQueryListener.
            billingClient2.e(params2.a(), new PurchaseQueryListener2(edit2, homeActivity2, 0));
        }
    }
}

/*
 * Handles the results of two chained purchase queries and records the outcome under "premiumuser"
 * through the editor. kind 0 receives the first result list: if it is non-empty, the flag becomes
 * 1 and each purchase goes to handlePurchase; if it is empty, a second query with "inapp" is
 * started, and its results come back to a kind 1 listener that shares the same editor. That second
 * step sets 1 the same way and writes 0 only when its own list is empty too. billingResult is
 * null-checked, but the outcome rests on list size alone.
 */
package app.recipes.ui;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.melvonex.chocolaterecipes.LanguageActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseQueryListener implements r2.r_2 {
    public final int kind;
    public final SharedPreferences.Editor editor;
    public final LanguageActivity activity;

    public PurchaseQueryListener(SharedPreferences.Editor editor, LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.editor = editor;
        this.activity = languageActivity;
    }

    @Override
    public final void a(r2.k_2 billingResult, List list) {
        int i = this.kind;
        LanguageActivity languageActivity = this.activity;
        SharedPreferences.Editor editor = this.editor;
        switch (i) {
            case 0: {
                int marker = LanguageActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(editor, "$editor");
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "subscriptionlist");
                // commit writes synchronously, so the flag is stored before handlePurchase runs
                // for any item.
                if (list.size() > 0) {
                    editor.putInt("premiumuser", 1);
                    editor.commit();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                        languageActivity.handlePurchase(purchase);
                    }
                    return;
                }
                // No active subscription: look for one-time purchases instead
                r2.d_2 billingClient = languageActivity.billingClient;
                // billingClient must be set by now; checkNotNull throws if it is null.
                Intrinsics.checkNotNull(billingClient);
                r2.a_2 paramsBuilder = r2.b_2.a();
                paramsBuilder.b = "inapp";
                billingClient.e(paramsBuilder.a(), new PurchaseQueryListener(editor, languageActivity, 1));
                return;
            }
            default: {
                int marker = LanguageActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(editor, "$editor");
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "inapplist");
                if (list.size() > 0) {
                    editor.putInt("premiumuser", 1);
                    editor.commit();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                        languageActivity.handlePurchase(purchase);
                    }
                    return;
                }
                // Reached when this query's list is empty; in the chain started by kind 0, that
                // means both lists were empty.
                editor.putInt("premiumuser", 0);
                editor.commit();
                return;
            }
        }
    }
}

/*
 * Turns purchase query results into the premiumuser flag in shared preferences, chaining two
 * queries. With kind 0, any purchases set the flag to 1 and are passed one by one to the
 * activity's handlePurchase. An empty result starts a second query for "inapp" purchases, handled
 * by a new instance with kind 1. That instance, and any other non-zero kind, sets the flag to 1 or
 * 0 from its own result. In a chain started with kind 0, the flag becomes 0 only when both lists
 * are empty.
 */
package app.recipes.ui;

import android.content.SharedPreferences;

import billing.PurchaseQuery;
import billing.PurchaseQueryBuilder;
import billing.PurchasesCallback;
import billing.StoreClient;
import billing.StoreResult;

import com.android.billingclient.api.Purchase;
import com.melvonex.chocolaterecipes.HomeActivity;

import java.util.List;
import java.util.Objects;

public final class PurchaseQueryListener2 implements PurchasesCallback {
  public final int kind;
  public final SharedPreferences.Editor editor;
  public final HomeActivity activity;

  public PurchaseQueryListener2(SharedPreferences.Editor editor, HomeActivity activity, int kind) {
    super();
    this.kind = kind;
    this.editor = editor;
    this.activity = activity;
  }

  @Override
  public final void onPurchaseQueryResult(StoreResult billingResult, List purchases) {
    int theItem = this.kind;
    HomeActivity theContext = this.activity;
    SharedPreferences.Editor theContainerView = this.editor;
    switch(theItem) {
      case 0:
        if (purchases.size() > 0) {
          theContainerView.putInt("premiumuser", 1);
          // commit writes synchronously, so the flag is stored before handlePurchase runs.
          theContainerView.commit();
          for (Purchase purchase : (List<Purchase>)purchases) {
            theContext.handlePurchase(purchase);
          }
        } else {
          // No subscription found; check the one-time purchases next.
          StoreClient client = theContext.billingClient;
          // requireNonNull throws if the activity's billing client has not been set.
          Objects.requireNonNull(client);
          PurchaseQueryBuilder builder = PurchaseQuery.builder();
          builder.productType = "inapp";
          client.queryPurchases(builder.build(), new PurchaseQueryListener2(theContainerView, theContext, 1));
        }
        break;
      default:
        if (purchases.size() > 0) {
          theContainerView.putInt("premiumuser", 1);
          theContainerView.commit();
          for (Purchase purchase : (List<Purchase>)purchases) {
            theContext.handlePurchase(purchase);
          }
        } else {
          theContainerView.putInt("premiumuser", 0);
          theContainerView.commit();
        }
    }

  }
}

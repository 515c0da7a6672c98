/*
 * Fills the purchase screen with store prices from a list of product details, as a Runnable that
 * updates views. Mode 0 scans the list for the monthly and yearly subscription ids; any other mode
 * scans it for the one-time product id. For each match it writes the price label and stores the
 * product on an activity field. It then dismisses the loading dialog if the activity is still
 * alive and makes the host layout visible.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.TextView;

import billing.OneTimeOffer;
import billing.PricePhase;
import billing.StoreProduct;
import billing.SubscriptionOffer;

import com.melvonex.chocolaterecipes.PurchaseActivity;
import com.melvonex.chocolaterecipes.R;

import pricing.PhaseList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ProductRateUpdater implements Runnable {
  public final int mode;
  public final List productDetails;
  public final PurchaseActivity activity;

  public ProductRateUpdater(ArrayList productDetails, PurchaseActivity activity, int mode) {
    super();
    this.mode = mode;
    this.productDetails = productDetails;
    this.activity = activity;
  }

  @Override
  public final void run() {
    int currentMode = this.mode;
    PurchaseActivity purchaseActivity = this.activity;
    List products = this.productDetails;
    // Mode 0 expects subscription products; every other mode value treats the list as one-time
    // products.
    switch(currentMode) {
      case 0:
        // Products with other ids are skipped; if none match, the labels, product fields, dialog
        // and layout stay as they were.
        for (StoreProduct product : (List<StoreProduct>)products) {
          List offers = product.offers;
          if (Objects.equals(product.productId, "recipes_monthly4")) {
            TextView monthlyRate = purchaseActivity.monthlyrate;
            StringBuilder builder = new StringBuilder();
            SubscriptionOffer offer;
            PhaseList phaseList;
            List phases;
            PricePhase phase;
            String price;
            // The price is taken from the first offer's first pricing phase, each level checked
            // for null. With formattedPrice "$4.99" and a month string "month", the label reads
            // "$4.99 / month".
            if (offers != null && (offer = (SubscriptionOffer)offers.get(0)) != null && (phaseList = offer.pricing) != null
                && (phases = phaseList.phases) != null && (phase = (PricePhase)phases.get(0)) != null) {
              price = phase.formattedPrice;
            } else {
              price = null;
            }
            monthlyRate.setText(builder.append(price).append(" / ").append(purchaseActivity.getString(R.string.month)).toString());
            purchaseActivity.firstSubscriptionDetails = (r2.p_2) product;

            try {
              // The dialog is touched only while the activity is neither finishing nor destroyed.
              // Any exception from it is swallowed, so the layout below is still made visible.
              if (!purchaseActivity.isFinishing() && !purchaseActivity.isDestroyed()) {
                purchaseActivity.loadingDialog();
                if (purchaseActivity.loadingDialog().isShowing()) {
                  purchaseActivity.loadingDialog().dismiss();
                }
              }
            } catch (Exception e) {
            }

            View host = purchaseActivity.hostRelativelayout;
            // 0 is View.VISIBLE, which reveals the purchase options once a price has been set.
            host.setVisibility(0);
            // continue skips the yearly id check, which cannot match a product that already
            // matched the monthly id.
            continue;
          }

          if (Objects.equals(product.productId, "recipes_yearly4")) {
            TextView yearlyRate = purchaseActivity.yearlyrate;
            StringBuilder builder = new StringBuilder();
            SubscriptionOffer offer;
            PhaseList phaseList;
            List phases;
            PricePhase phase;
            String price;
            if (offers != null && (offer = (SubscriptionOffer)offers.get(0)) != null && (phaseList = offer.pricing) != null
                && (phases = phaseList.phases) != null && (phase = (PricePhase)phases.get(0)) != null) {
              price = phase.formattedPrice;
            } else {
              price = null;
            }
            yearlyRate.setText(builder.append(price).append(" / ").append(purchaseActivity.getString(R.string.year)).toString());
            purchaseActivity.secondSubscriptionDetails = (r2.p_2) product;

            try {
              if (!purchaseActivity.isFinishing() && !purchaseActivity.isDestroyed()) {
                purchaseActivity.loadingDialog();
                if (purchaseActivity.loadingDialog().isShowing()) {
                  purchaseActivity.loadingDialog().dismiss();
                }
              }
            } catch (Exception e) {
            }

            View host = purchaseActivity.hostRelativelayout;
            host.setVisibility(0);
          }
        }
        return;
      default:
        for (StoreProduct product : (List<StoreProduct>)products) {
          if (Objects.equals(product.productId, "recipes_inapp")) {
            TextView oneTimeRate = purchaseActivity.onetimerate;
            OneTimeOffer offer = product.oneTimeOffer();
            // oneTimeOffer may return null, and then the label's text is set to null, which a
            // TextView shows as empty.
            oneTimeRate.setText(offer != null ? offer.formattedPrice : null);
            purchaseActivity.oneTimeProductDetails = (r2.p_2) product;

            try {
              if (!purchaseActivity.isFinishing() && !purchaseActivity.isDestroyed()) {
                purchaseActivity.loadingDialog();
                if (purchaseActivity.loadingDialog().isShowing()) {
                  purchaseActivity.loadingDialog().dismiss();
                }
              }
            } catch (Exception e) {
            }

            View host = purchaseActivity.hostRelativelayout;
            host.setVisibility(0);
          }
        }
        return;
    }
  }
}

/*
 * Sends each click on the purchase screen to one of eight actions chosen by mode. The actions are:
 * finishing, going back, passing the first subscription, second subscription or one-time product
 * details to billingClient.c, replacing billingClient, or opening the subscriptions page or the
 * terms page with a VIEW intent. The three product cases read their details and billingClient from
 * PurchaseActivity, so those fields must be filled first. While a details field is still null, a
 * please_wait_or_reload toast is shown instead.
 */
package app.recipes.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.melvonex.chocolaterecipes.PurchaseActivity;
import com.melvonex.chocolaterecipes.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {
	public final PurchaseActivity activity;
	public final int mode;

	/**
	 * The parameter is called index, but it selects the onClick branch; every value above 6, and
	 * any negative value, opens the terms page.
	 */
	public PurchaseClickListener(PurchaseActivity activity2, int index) {
		this.mode = index;
		this.activity = activity2;
	}

	@Override
	public final void onClick(View view) {
		PurchaseActivity purchaseActivity = this.activity;
		switch (this.mode) {
			case 0:
				int n = PurchaseActivity.t;
				Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
				// Mode 0 finishes the activity directly, while mode 1 goes through onBackPressed,
				// so any back handling in the activity still applies.
				purchaseActivity.finish();
				return;
			case 1:
				int n2 = PurchaseActivity.t;
				Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
				purchaseActivity.onBackPressed();
				return;
			case 2:
				int n3 = PurchaseActivity.t;
				Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
				r2.p_2 details = purchaseActivity.firstSubscriptionDetails;
				if (details != null) {
					// Only the first entry of details.h is used; if the list itself is null, the
					// token is null.
					List list = details.h;
					r2.o_2 offer;
					String token;
					// the first subscription offer supplies the offer token
					if (list != null && (offer = (r2.o_2) list.get(0)) != null) {
						token = offer.a;
					}
					else {
						token = null;
					}
					m2.c_2 paramsBuilder = new m2.c_2((Object) null);
					r2.p_2 object = purchaseActivity.firstSubscriptionDetails;
					Intrinsics.checkNotNull(object);
					paramsBuilder.y(object);
					// checkNotNull throws on a null token, so subscription details without offers
					// stop here instead of going on.
					Intrinsics.checkNotNull(token);
					paramsBuilder.d_4 = token;
					// The List returned by hb.e_2.b0 is copied into a new ArrayList before it is
					// stored in flowBuilder.f.
					List list2 = hb.e_2.b0(paramsBuilder.m());
					r2.f_2 flowBuilder = new r2.f_2(0);
					flowBuilder.f = new ArrayList(list2);
					r2.i_2 flowParams = flowBuilder.b();
					r2.d_2 client = purchaseActivity.billingClient;
					Intrinsics.checkNotNull(client);
					// billingClient must already be set, or checkNotNull throws. The return value
					// of client.c is only checked for non-null and then discarded.
					Intrinsics.checkNotNullExpressionValue(client.c(purchaseActivity, flowParams), "billingClient!!.launchBi\u2026ivity, billingFlowParams)");
				}
				else {
					// The duration argument 0 is Toast.LENGTH_SHORT.
					Toast.makeText(purchaseActivity, purchaseActivity.getString(R.string.please_wait_or_reload), 0).show();
				}
				return;
			case 3:
				int n4 = PurchaseActivity.t;
				Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
				// These are the same steps as mode 2, but for secondSubscriptionDetails.
				r2.p_2 details2 = purchaseActivity.secondSubscriptionDetails;
				if (details2 != null) {
					List list3 = details2.h;
					r2.o_2 offer2;
					String token2;
					if (list3 != null && (offer2 = (r2.o_2) list3.get(0)) != null) {
						token2 = offer2.a;
					}
					else {
						token2 = null;
					}
					m2.c_2 paramsBuilder2 = new m2.c_2((Object) null);
					r2.p_2 object2 = purchaseActivity.secondSubscriptionDetails;
					Intrinsics.checkNotNull(object2);
					paramsBuilder2.y(object2);
					Intrinsics.checkNotNull(token2);
					paramsBuilder2.d_4 = token2;
					List list4 = hb.e_2.b0(paramsBuilder2.m());
					r2.f_2 flowBuilder2 = new r2.f_2(0);
					flowBuilder2.f = new ArrayList(list4);
					r2.i_2 flowParams2 = flowBuilder2.b();
					r2.d_2 client2 = purchaseActivity.billingClient;
					Intrinsics.checkNotNull(client2);
					Intrinsics.checkNotNullExpressionValue(client2.c(purchaseActivity, flowParams2), "billingClient!!.launchBi\u2026ivity, billingFlowParams)");
				}
				else {
					Toast.makeText(purchaseActivity, purchaseActivity.getString(R.string.please_wait_or_reload), 0).show();
				}
				return;
			case 4:
				int n5 = PurchaseActivity.t;
				Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
				// The one-time product path sets no offer token, unlike the two subscription
				// cases.
				r2.p_2 object3 = purchaseActivity.oneTimeProductDetails;
				if (object3 != null) {
					m2.c_2 paramsBuilder3 = new m2.c_2((Object) null);
					Intrinsics.checkNotNull(object3);
					paramsBuilder3.y(object3);
					List list5 = hb.e_2.b0(paramsBuilder3.m());
					r2.f_2 flowBuilder3 = new r2.f_2(0);
					flowBuilder3.f = new ArrayList(list5);
					r2.i_2 flowParams3 = flowBuilder3.b();
					r2.d_2 client3 = purchaseActivity.billingClient;
					Intrinsics.checkNotNull(client3);
					Intrinsics.checkNotNullExpressionValue(client3.c(purchaseActivity, flowParams3), "billingClient!!.launchBi\u2026ivity, billingFlowParams)");
				}
				else {
					Toast.makeText(purchaseActivity, purchaseActivity.getString(R.string.please_wait_or_reload), 0).show();
				}
				return;
			case 5:
				int n6 = PurchaseActivity.t;
				Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
				try {
					// A new r2.d_2 built from the activity and purchasesUpdatedListener replaces
					// billingClient. Then f is called on it with
					// PurchaseBillingCallback(purchaseActivity, 1).
					r2.s object4 = purchaseActivity.purchasesUpdatedListener;
					if (object4 != null) {
						(purchaseActivity.billingClient = (new r2.d_2(purchaseActivity, object4))).f(new PurchaseBillingCallback(purchaseActivity, 1));
					}
					else {
						// An unassigned listener throws here, but the catch below absorbs it, so
						// the click then has no effect.
						Intrinsics.throwUninitializedPropertyAccessException("purchasesUpdatedListener");
						throw null;
					}
				}
				catch (Exception ignored) {
				}
				return;
			case 6:
				int n7 = PurchaseActivity.t;
				Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
				Intent intent = new Intent("android.intent.action.VIEW");
				// Opens the fixed account subscriptions address with an ACTION_VIEW intent.
				intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
				purchaseActivity.startActivity(intent);
				return;
			default:
				int n8 = PurchaseActivity.t;
				Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
				try {
					Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www." + purchaseActivity.getString(R.string.website) + "/terms.html"));
					purchaseActivity.startActivity(intent2);
				}
				catch (Exception ignored) {
				}
				return;
		}

	}
}

/*
 * Handles clicks for a ConsentActivity, with the branch set by the mode fixed at construction.
 * Mode 0 asks for a consent information update and may start ads; every other mode opens
 * PurchaseActivity. A mode-0 click needs the activity's consentInformation to be assigned already,
 * or it throws.
 */
package app.recipes.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.melvonex.chocolaterecipes.ConsentActivity;
import com.melvonex.chocolaterecipes.PurchaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentClickListener implements View.OnClickListener {
	/**
	 * Only 0 is singled out in onClick; any other value, including negatives, takes the default
	 * branch.
	 */
	public final int mode;
	public final ConsentActivity activity;

	public ConsentClickListener(ConsentActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		ConsentActivity activity2 = this.activity;
		switch (mode) {
			case 0:
				int constant = ConsentActivity.INIT_MARKER;
				Intrinsics.checkNotNullParameter(activity2, "this$0");
				// The request parameters mark the user as not under the age of consent.
				ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
				ConsentInformation consentInformation = activity2.consentInformation;
				// If consentInformation was never assigned, this throws
				// UninitializedPropertyAccessException instead of calling on null; the throw null
				// after it is never reached.
				if (consentInformation == null) {
					Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
					throw null;
				}
				// The update runs asynchronously. ConsentInfoUpdateListener(activity2, 4) is
				// passed as the success listener and the h8.h_2 instance as the failure listener.
				consentInformation.requestConsentInfoUpdate(activity2, params, new ConsentInfoUpdateListener(activity2, 4), new h8.h_2(13));
				ConsentInformation consentInformation2 = activity2.consentInformation;
				if (consentInformation2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
					throw null;
				}
				// This is checked right after the request starts, so it sees the consent state
				// already stored, not the result of the update just requested.
				if (consentInformation2.canRequestAds()) {
					activity2.initializeAds();
				}
				return;
			default:
				int constant2 = ConsentActivity.INIT_MARKER;
				Intrinsics.checkNotNullParameter(activity2, "this$0");
				// The purchase screen opens on top of the consent screen, which is not finished.
				activity2.startActivity(new Intent(activity2, PurchaseActivity.class));
				return;
		}

	}
}

/*
 * Reacts to a dismissed consent form: if ads may now be requested, it starts ad setup on the
 * owning activity. The mode picks the activity type. Mode 0 expects a ConsentActivity and calls
 * initializeAds; any other value expects a HomeActivity and calls initMobileAds. formError is
 * never checked, so a dismissal with an error takes the same path as a clean one.
 */
package app.recipes.ui;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.melvonex.chocolaterecipes.ConsentActivity;
import com.melvonex.chocolaterecipes.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
	public final int mode;
	/**
	 * This is stored as AppCompatActivity and cast to match mode, so an activity that does not fit
	 * the mode throws ClassCastException on dismissal.
	 */
	public final AppCompatActivity activity;

	public ConsentFormDismissListener(AppCompatActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onConsentFormDismissed(FormError formError) {
		int mode = this.mode;
		AppCompatActivity activity = this.activity;
		switch (mode) {
			default:

				// Non-zero modes need activity to be a HomeActivity for this cast.
				HomeActivity homeActivity = (HomeActivity) activity;
				int i = HomeActivity.INIT_MARKER;
				Intrinsics.checkNotNullParameter(homeActivity, "this$0");
				ConsentInformation consentInformation = homeActivity.consentInformation;
				// An unassigned consentInformation throws here before canRequestAds is reached.
				if (consentInformation == null) {
					Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
					throw null;
				}
				if (consentInformation.canRequestAds()) {
					homeActivity.initMobileAds();
				}

				return;
			case 0:

				// Mode 0 needs a ConsentActivity.
				ConsentActivity consentActivity = (ConsentActivity) activity;
				int i2 = ConsentActivity.INIT_MARKER;
				Intrinsics.checkNotNullParameter(consentActivity, "this$0");
				ConsentInformation consentInformation2 = consentActivity.consentInformation;
				if (consentInformation2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
					throw null;
				}
				// Ads start only when consent allows ad requests; otherwise the dismissal does
				// nothing.
				if (consentInformation2.canRequestAds()) {
					consentActivity.initializeAds();
					return;
				}
				return;
		}

	}
}

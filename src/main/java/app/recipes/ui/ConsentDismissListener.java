package app.recipes.ui;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Used with showPrivacyOptionsForm. formError is ignored even when it is non-null.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // Nothing to do once the privacy options form closes
    }
}

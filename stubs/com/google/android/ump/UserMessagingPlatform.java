// Stand-in for the User Messaging Platform: with no consent required a form is dismissed at once with no error;
// when a test makes it required, the form is a plain dialog whose dismissal gives consent.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (!ConsentInformation.required) {
            listener.onConsentFormDismissed(null);
            return;
        }
        new AlertDialog.Builder(activity).setMessage("Consent form").setPositiveButton("Consent", null).setOnDismissListener(dialog -> {
            ConsentInformation.required = false;
            listener.onConsentFormDismissed(null);
        }).show();
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}

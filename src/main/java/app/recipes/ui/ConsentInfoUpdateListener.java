package app.recipes.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.melvonex.chocolaterecipes.ConsentActivity;

/**
 * The consent screen's update-success listener (kind 4): it loads and shows the consent form if required, as
 * HomeListener does on Home, and the form's dismissal goes to ConsentFormDismissListener.
 */
public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object owner;

    public ConsentInfoUpdateListener(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentActivity activity = (ConsentActivity) owner;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(activity, 0));
    }
}

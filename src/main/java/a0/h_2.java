package a0;

import app.recipes.ui.ConsentFormDismissListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.melvonex.chocolaterecipes.ConsentActivity;

/**
 * The app's lambda group (R8 name); kind 4 is the consent screen's update-success listener: it loads and shows the
 * consent form if required, as HomeListener does on Home, and the form's dismissal goes to ConsentFormDismissListener.
 */
public final class h_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object owner;

    public h_2(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentActivity activity = (ConsentActivity) owner;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(activity, 0));
    }
}

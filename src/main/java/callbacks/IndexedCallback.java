package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Listeners with nothing to do: 14 = the consent update failed (the app goes on without a consent form), 15 = the
 * purchase was acknowledged.
 */
public final class IndexedCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        AcknowledgePurchaseResponseListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }

    @Override
    public final void onAcknowledgePurchaseResponse(r2.k_2 billingResult) {
    }
}

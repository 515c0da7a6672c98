// Stand-in for an R8 lambda group; kind 13 is a consent update-failure listener that does nothing.
package h8;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class h_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public h_2(int kind) {}

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {}
}

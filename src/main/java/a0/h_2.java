// Stand-in for an R8 lambda group; kind 4 is the consent screen's update-success listener. No form is ever
// required here, so it has nothing to show (ConsentClickListener then reads canRequestAds itself).
package a0;

import com.google.android.ump.ConsentInformation;

public final class h_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public h_2(Object owner, int kind) {}

    @Override
    public void onConsentInfoUpdateSuccess() {}
}

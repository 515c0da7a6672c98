package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Puts a banner ad into a frame, at its top or bottom, the full width of the frame or its own width. */
public final class AdBannerLoader {
    public final Activity activity;
    public final FrameLayout frame;

    public AdBannerLoader(Activity activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    public void loadBanner(String adUnitId, String position, boolean fullWidth) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        frame.addView(adView, new FrameLayout.LayoutParams(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                "top".equals(position) ? Gravity.TOP : Gravity.BOTTOM));
        adView.loadAd(new AdRequest.Builder().build());
    }
}

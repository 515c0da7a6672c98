package app.recipes.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.melvonex.chocolaterecipes.R;

/**
 * The native-ad row of the home category grid (item_home_ad). It holds the ad it shows so that a newer one can
 * replace and destroy it.
 */
public final class HomeAdHolder extends RecyclerView.ViewHolder {
    public final View adContainer;
    public NativeAd unifiedNativeAd;

    public HomeAdHolder(View itemView) {
        super(itemView);
        this.adContainer = itemView.findViewById(R.id.nativeadview);
    }

    public void displayAd(NativeAd nativeAd) {
        this.adContainer.setVisibility(View.VISIBLE);
    }
}

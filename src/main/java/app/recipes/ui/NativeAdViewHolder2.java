/*
 * Holder for a list row that contains a native ad. It looks up the NativeAdView with id
 * nativeadview once, when the holder is built.
 */
package app.recipes.ui;

import android.view.View;

import com.melvonex.chocolaterecipes.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder2 extends RecyclerView.ViewHolder {

    public final NativeAdView adView;

    public NativeAdViewHolder2(final View view) {
        super(view);
        View findViewById = view.findViewById(R.id.nativeadview);
        // Fails at construction if the layout lacks nativeadview, instead of later when the ad is
        // bound.
        Intrinsics.checkNotNullExpressionValue(findViewById, "ItemView.findViewById(R.id.nativeadview)");
        this.adView = (NativeAdView) findViewById;
    }
}

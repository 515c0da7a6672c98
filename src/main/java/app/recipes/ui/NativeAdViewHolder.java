/*
 * Holds a list row's NativeAdView, looked up once by id when the holder is built.
 */
package app.recipes.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdView adView;

    public NativeAdViewHolder(View view) {
        super(view);
        View view2 = view.findViewById(R.id.nativeadview);
        // Throws at construction if the row layout has no nativeadview view.
        Intrinsics.checkNotNullExpressionValue(view2, "ItemView.findViewById(R.id.nativeadview)");
        this.adView = (NativeAdView) view2;
    }
}

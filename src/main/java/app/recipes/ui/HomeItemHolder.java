/*
 * Holds the card, image and title views of one home list item, so a RecyclerView adapter can bind
 * data without searching the item layout again.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomeItemHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleText;

    /**
     * Each lookup is checked for null and then cast, so an item layout missing homeitemcard,
     * homeitemimage or homeitemtextview, or holding another view type under those ids, throws when
     * the holder is created.
     */
    public HomeItemHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.homeitemcard);
        Intrinsics.checkNotNullExpressionValue(findViewById, "ItemView.findViewById(R.id.homeitemcard)");
        this.cardView = (CardView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.homeitemimage);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "ItemView.findViewById(R.id.homeitemimage)");
        this.imageView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.homeitemtextview);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "ItemView.findViewById(R.id.homeitemtextview)");
        this.titleText = (TextView) findViewById3;
    }
}

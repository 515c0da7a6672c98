/*
 * Looks up the card, image and text views of one list row once, when the holder is made, so
 * binding code can reach them through the final fields. Each lookup is null-checked before its
 * cast, so a layout lacking any of the three ids fails at construction rather than at bind time.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final ImageView imageView;
    public final TextView textView;

    public CardViewHolder(View view) {
        super(view);
        View cardView = view.findViewById(R.id.itemcard);
        Intrinsics.checkNotNullExpressionValue(cardView, "ItemView.findViewById(R.id.itemcard)");
        this.card = (CardView) cardView;
        View image = view.findViewById(R.id.itemImageview);
        Intrinsics.checkNotNullExpressionValue(image, "ItemView.findViewById(R.id.itemImageview)");
        this.imageView = (ImageView) image;
        View text = view.findViewById(R.id.itemTextview);
        Intrinsics.checkNotNullExpressionValue(text, "ItemView.findViewById(R.id.itemTextview)");
        this.textView = (TextView) text;
    }
}

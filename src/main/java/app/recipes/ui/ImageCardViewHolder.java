/*
 * Looks up the card, image and status views of one image row once, so later binding can use the
 * fields directly instead of searching the layout again. Each lookup is checked for null and cast,
 * so a row layout lacking itemcard, image or imagestatus fails here, when the holder is built.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

// Holds the card, image and status text of one image item.
public final class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView statusView;

    /**
     * view is the inflated row layout; the superclass keeps it as the holder's item view.
     */
    public ImageCardViewHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.itemcard);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.itemcard)");
        this.cardView = (CardView) found;
        found = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.image)");
        this.imageView = (ImageView) found;
        found = view.findViewById(R.id.imagestatus);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.imagestatus)");
        this.statusView = (TextView) found;
    }
}

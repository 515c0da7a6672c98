/*
 * Looks up a photo row's card, image, name text and report icon once when the holder is built, so
 * binding code can use the fields without repeated findViewById calls.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoCardViewHolder extends RecyclerView.ViewHolder {
    public final CardView photoCard;
    public final ImageView photoImage;
    public final ImageView reportButton;
    public final TextView nameText;

    public PhotoCardViewHolder(View view) {
        super(view);

        // Each lookup is checked: a layout missing any of these ids throws at construction rather
        // than at bind time, and a view of another class throws ClassCastException on the cast.
        View view2 = view.findViewById(R.id.photocard);
        Intrinsics.checkNotNullExpressionValue(view2, "ItemView.findViewById(R.id.photocard)");
        this.photoCard = (CardView) view2;

        View view3 = view.findViewById(R.id.photoImageview);
        Intrinsics.checkNotNullExpressionValue(view3, "ItemView.findViewById(R.id.photoImageview)");
        this.photoImage = (ImageView) view3;

        View view4 = view.findViewById(R.id.nameTextview);
        Intrinsics.checkNotNullExpressionValue(view4, "ItemView.findViewById(R.id.nameTextview)");
        this.nameText = (TextView) view4;

        View view5 = view.findViewById(R.id.reportImageview);
        Intrinsics.checkNotNullExpressionValue(view5, "ItemView.findViewById(R.id.reportImageview)");
        this.reportButton = (ImageView) view5;
    }
}

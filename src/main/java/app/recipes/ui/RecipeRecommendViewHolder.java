/*
 * Caches the four views of a recipe recommendation card (its clickable container, thumbnail, title
 * and duration), looked up once per holder so adapters can bind without repeated findViewById
 * calls.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeRecommendViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView duration;

    public RecipeRecommendViewHolder(View ItemView) {
        super(ItemView);
        View found = ItemView.findViewById(R.id.reciperecommendLinearlayout);
        // Each lookup is checked right away; a layout missing one of these ids fails while the
        // holder is built, carrying this message, rather than on first use.
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.\u2026iperecommendLinearlayout)");
        this.layout = (LinearLayout)found;
        found = ItemView.findViewById(R.id.thumbnailImageview);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.thumbnailImageview)");
        this.thumbnail = (ImageView)found;
        found = ItemView.findViewById(R.id.recipetitle);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.recipetitle)");
        this.title = (TextView)found;
        found = ItemView.findViewById(R.id.recipeduration);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.recipeduration)");
        this.duration = (TextView)found;
    }
}

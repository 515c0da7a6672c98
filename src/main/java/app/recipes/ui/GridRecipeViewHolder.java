/*
 * Holds the views of one grid recipe item: card, image, name, calories, duration and favorites.
 * Each is looked up by id once, when the holder is created, so binding code can reuse the fields
 * instead of calling findViewById again.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class GridRecipeViewHolder extends RecyclerView.ViewHolder {
	public final CardView cardView;
	public final ImageView imageView;
	public final TextView nameText;
	public final TextView calorieText;
	public final TextView durationText;
	public final TextView favoritesText;

	public GridRecipeViewHolder(View view) {
		super(view);
		// Each lookup goes through Intrinsics.checkNotNullExpressionValue. An item layout missing
		// any of these ids fails here at construction with a NullPointerException, not later
		// during binding.
		View view_ = view.findViewById(R.id.griditemcard);
		Intrinsics.checkNotNullExpressionValue(view_, "ItemView.findViewById(R.id.griditemcard)");
		// The cast also needs the view with this id to be a CardView; the fields below likewise
		// need an ImageView and TextViews.
		this.cardView = (CardView) view_;
		View view_2 = view.findViewById(R.id.image);
		Intrinsics.checkNotNullExpressionValue(view_2, "ItemView.findViewById(R.id.image)");
		this.imageView = (ImageView) view_2;
		View view_3 = view.findViewById(R.id.recipename);
		Intrinsics.checkNotNullExpressionValue(view_3, "ItemView.findViewById(R.id.recipename)");
		this.nameText = (TextView) view_3;
		View view_4 = view.findViewById(R.id.gridcalorie);
		Intrinsics.checkNotNullExpressionValue(view_4, "ItemView.findViewById(R.id.gridcalorie)");
		this.calorieText = (TextView) view_4;
		View view_5 = view.findViewById(R.id.gridduration);
		Intrinsics.checkNotNullExpressionValue(view_5, "ItemView.findViewById(R.id.gridduration)");
		this.durationText = (TextView) view_5;
		View view_6 = view.findViewById(R.id.gridfavorites);
		Intrinsics.checkNotNullExpressionValue(view_6, "ItemView.findViewById(R.id.gridfavorites)");
		this.favoritesText = (TextView) view_6;
	}
}

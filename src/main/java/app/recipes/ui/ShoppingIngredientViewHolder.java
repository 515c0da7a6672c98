/*
 * Holds the two views of one shopping-list ingredient row, looked up by id once when the holder is
 * built.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingIngredientViewHolder extends RecyclerView.ViewHolder {
	public final LinearLayout ingredientLayout;
	public final TextView ingredientText;

	public ShoppingIngredientViewHolder(View view) {
		super(view);
		// A missing id throws NullPointerException from the not-null check at construction. The
		// casts need a LinearLayout and a TextView.
		View view_ = view.findViewById(R.id.ingredientLinearlayout);
		Intrinsics.checkNotNullExpressionValue(view_, "ItemView.findViewById(R.id.ingredientLinearlayout)");
		this.ingredientLayout = (LinearLayout) view_;
		View view_2 = view.findViewById(R.id.ingredientTextview);
		Intrinsics.checkNotNullExpressionValue(view_2, "ItemView.findViewById(R.id.ingredientTextview)");
		this.ingredientText = (TextView) view_2;
	}
}

/*
 * Holder for one search suggestion row. It keeps the TextView with id searchSuggestionTextview,
 * and a layout without that id throws when the holder is created.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {

    public final TextView searchSuggestionText;

    public SearchSuggestionViewHolder(final View view) {
        super(view);
        View findViewById = view.findViewById(R.id.searchSuggestionTextview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "ItemView.findViewById(R.…searchSuggestionTextview)");
        this.searchSuggestionText = (TextView) findViewById;
    }
}

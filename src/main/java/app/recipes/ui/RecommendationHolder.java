/*
 * Holds the views of one recommendation row: a heading text, a nested RecyclerView for the row's
 * items and moreText, all found once when the holder is made.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationHolder extends RecyclerView.ViewHolder {
    public final TextView headingText;
    public final RecyclerView recyclerView;
    public final TextView moreText;

    /**
     * The lookups run in order, and each is null-checked before its cast, so the first id missing
     * from the row layout throws and stops construction; headingsLinearlayout is looked up and
     * checked too.
     */
    public RecommendationHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.headingsLinearlayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "ItemView.findViewById(R.id.headingsLinearlayout)");
        LinearLayout headingsLayout = (LinearLayout) findViewById;
        findViewById = itemView.findViewById(R.id.videorecommendRecyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "ItemView.findViewById(R.…deorecommendRecyclerview)");
        this.recyclerView = (RecyclerView) findViewById;
        findViewById = itemView.findViewById(R.id.recommendheadingTextview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "ItemView.findViewById(R.…recommendheadingTextview)");
        this.headingText = (TextView) findViewById;
        findViewById = itemView.findViewById(R.id.recommendmoreTextview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "ItemView.findViewById(R.id.recommendmoreTextview)");
        this.moreText = (TextView) findViewById;
    }
}

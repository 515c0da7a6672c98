/*
 * Holds the views of the recommendation row that RecipeListAdapter binds for view type 1: the
 * horizontal video RecyclerView, the heading, the "more" link, the bottom title and the video
 * card. Each view is found once in the constructor. A layout missing any of these ids makes
 * construction fail on the null check, not later at bind time.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    
    public final RecyclerView videoRecyclerView;
    
    public final TextView headingText;
    
    public final TextView moreText;
    
    public final TextView bottomTitleText;
    
    public final CardView videoCard;
    
    public RecommendViewHolder(View ItemView) {
        super(ItemView);
        View found = ItemView.findViewById(R.id.headingsLinearlayout);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.headingsLinearlayout)");
        LinearLayout headingsLinearlayout = (LinearLayout)found;
        found = ItemView.findViewById(R.id.videorecommendRecyclerview);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.…deorecommendRecyclerview)");
        this.videoRecyclerView = (RecyclerView)found;
        found = ItemView.findViewById(R.id.recommendheadingTextview);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.…recommendheadingTextview)");
        this.headingText = (TextView)found;
        found = ItemView.findViewById(R.id.recommendmoreTextview);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.recommendmoreTextview)");
        this.moreText = (TextView)found;
        found = ItemView.findViewById(R.id.bottomtitleTextview);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.bottomtitleTextview)");
        this.bottomTitleText = (TextView)found;
        // The adapter hides this card when its video list is empty.
        found = ItemView.findViewById(R.id.videorecommendCardview);
        Intrinsics.checkNotNullExpressionValue(found, "ItemView.findViewById(R.id.videorecommendCardview)");
        this.videoCard = (CardView)found;
    }
}

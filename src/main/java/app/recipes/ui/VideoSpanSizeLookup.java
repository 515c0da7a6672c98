/*
 * Tells the videos grid how many columns each position occupies: position 0 takes the span count
 * from an integer resource, and every other position takes one.
 */
package app.recipes.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.VideosActivity;

public final class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final VideosActivity activity;

    public VideoSpanSizeLookup(VideosActivity videosActivity) {
        this.activity = videosActivity;
    }

    // The first item spans the full grid width
    @Override
    public final int getSpanSize(int position) {
        // The resource is read on each call, so a configuration-specific value applies. If it is
        // 2, item 0 takes two columns and later items take one each.
        return position == 0 ? this.activity.getResources().getInteger(R.integer.grid_screen_size_finder) : 1;
    }
}

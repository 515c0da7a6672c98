/*
 * Moves one of HomeActivity's two story lists one step from its current index and writes the new
 * index back to the activity before asking it to show that item. The parity of kind gives the
 * direction and kind < 2 picks videos4. The dialog comes out of the Ref holder only when it is
 * closed.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.view.View;

import com.melvonex.chocolaterecipes.HomeActivity;
import kotlin.jvm.internal.Ref;

/**
 * Pages the video-story dialog held in dialogRef.b: 0/1 page videos4 left/right, 2/3 page videos1. Paging right
 * past the last story closes the dialog.
 */
public final class HomeCarouselClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Ref.ObjectRef dialogRef;
    public final int kind;

    public HomeCarouselClickListener(HomeActivity activity, Ref.ObjectRef dialogRef, int kind) {
        this.activity = activity;
        this.dialogRef = dialogRef;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        // For example kind 3 gives step +1 on videos1, and kind 0 gives -1 on videos4.
        int step = this.kind % 2 == 0 ? -1 : 1;
        if (this.kind < 2) {
            int i = activity.videos4Index + step;
            // Stepping back from index 0 yields -1, which passes neither test, so the first story
            // stays shown and the dialog stays open.
            if (i >= activity.videos4.size()) {
                ((Dialog) this.dialogRef.element).dismiss();
            } else if (i >= 0) {
                activity.videos4Index = i;
                activity.showVideos4Item(i);
            }
        } else {
            int i = activity.videos1Index + step;
            if (i >= activity.videos1.size()) {
                ((Dialog) this.dialogRef.element).dismiss();
            } else if (i >= 0) {
                activity.videos1Index = i;
                activity.showVideos1Item(i);
            }
        }
    }
}

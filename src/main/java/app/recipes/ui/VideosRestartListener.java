/*
 * Dialog button listener for the videos screen that closes the current VideosActivity and launches
 * a new one, whichever index it was built with.
 */
package app.recipes.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.melvonex.chocolaterecipes.VideosActivity;

public final class VideosRestartListener implements DialogInterface.OnClickListener {
    /** Selects which dialog callback this is; both restart the screen. */
    public final int index;
    public final VideosActivity activity;

    public VideosRestartListener(VideosActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                // finish only marks the activity to close, so it can still start its replacement
                // on the next line.
                activity.finish();
                activity.startActivity(new Intent(activity, VideosActivity.class));
                break;
            default:
                activity.finish();
                activity.startActivity(new Intent(activity, VideosActivity.class));
                break;
        }
    }
}

package navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.melvonex.chocolaterecipes.MyRecipesGridActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.VideosActivity;

/**
 * The bottom navigation of a screen opened from home (kind 7: the recipe finder): "home" goes back to it; "videos" and
 * "my_recipes" open their screens, alike from Home (see {@link #open}).
 */
public final class BottomNavItemListener implements NavigationBarView.OnItemSelectedListener {
    public final Activity activity;
    public final int kind;

    public BottomNavItemListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home) {
            activity.finish();
        }
        return open(activity, item);
    }

    /** The items that open the same screen from Home and from the finder. */
    public static boolean open(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.videos) {
            activity.startActivity(new Intent(activity, VideosActivity.class));
        } else if (item.getItemId() == R.id.my_recipes) {
            activity.startActivity(new Intent(activity, MyRecipesGridActivity.class));
        }
        return true;
    }
}

package navigation;

import android.app.Activity;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.melvonex.chocolaterecipes.R;

/** The bottom navigation of a screen opened from home (kind 7: the recipe finder): "home" goes back to it. */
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
        return true;
    }
}

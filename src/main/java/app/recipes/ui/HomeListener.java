package app.recipes.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.RecipeStoreActivity;

/**
 * Two home-screen listeners: the consent update's success goes on to the consent form, whose dismissal starts the
 * ads; the bottom navigation's recipe-finder item opens RecipeStoreActivity, its other items as on the finder.
 */
public final class HomeListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        NavigationBarView.OnItemSelectedListener {
    public final HomeActivity activity;

    public HomeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentFormDismissListener(this.activity, 1));
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.recipe_finder) {
            this.activity.startActivity(new Intent(this.activity, RecipeStoreActivity.class));
        }
        return navigation.BottomNavItemListener.open(this.activity, item);
    }
}

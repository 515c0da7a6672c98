/*
 * Bridges the ad completion callback to the splash screen: onComplete calls the activity's
 * startNextActivity.
 */
package app.recipes.ui;

import com.melvonex.chocolaterecipes.SplashActivity;

public final class SplashNavigator implements OnAdCompleteListener {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onComplete() {
        this.activity.startNextActivity();
    }
}

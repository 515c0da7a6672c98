/*
 * Full-screen callback for an interstitial shown from HomeActivity. Type 0 belongs to the
 * notification list and card0, and any other type belongs to new arrivals and card1. On dismissal
 * it opens the matching screen, drops the used ad, makes the card clickable again, loads the next
 * ad and dismisses the wait dialog 700 ms later. On a failed show it does the same except for the
 * dialog, and onAdShowedFullScreenContent only shows the dialog.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.melvonex.chocolaterecipes.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAdCallback extends FullScreenContentCallback {
    /**
     * 0 selects the notification-list branch, and every other value selects the new-arrivals
     * branch.
     */
    public final int type;
    public final HomeActivity activity;
    public final Dialog dialog;

    public HomeAdCallback(HomeActivity homeActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                Dialog dialog = this.dialog;
                HomeActivity homeActivity = this.activity;
                homeActivity.openNotificationList();
                // The reference to the ad just shown is cleared before loadInterstitialAd() is
                // called.
                homeActivity.mInterstitialAd = null;
                View view = homeActivity.card0;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card0");
                    throw null;
                }
                // The card is made clickable again; if card0 was never set, this path throws
                // instead.
                view.setClickable(true);
                homeActivity.loadInterstitialAd();
                // The 700 ms delay runs on the main looper, so the dialog is dismissed on the UI
                // thread after the next screen has been opened.
                new Handler(homeActivity.getMainLooper()).postDelayed(new DialogDismisser(dialog, 0), 700L);
                break;
            default:
                Dialog dialog2 = this.dialog;
                HomeActivity homeActivity2 = this.activity;
                homeActivity2.openNewArrivals();
                homeActivity2.mInterstitialAd = null;
                View view2 = homeActivity2.card1;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card1");
                    throw null;
                }
                view2.setClickable(true);
                homeActivity2.loadInterstitialAd();
                new Handler(homeActivity2.getMainLooper()).postDelayed(new DialogDismisser(dialog2, 1), 700L);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                HomeActivity homeActivity = this.activity;
                // The dialog is not touched here; this callback only shows it in
                // onAdShowedFullScreenContent, which does not run when the show fails.
                homeActivity.openNotificationList();
                homeActivity.mInterstitialAd = null;
                View view = homeActivity.card0;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card0");
                    throw null;
                }
                view.setClickable(true);
                homeActivity.loadInterstitialAd();
                break;
            default:
                HomeActivity homeActivity2 = this.activity;
                homeActivity2.openNewArrivals();
                homeActivity2.mInterstitialAd = null;
                View view2 = homeActivity2.card1;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("card1");
                    throw null;
                }
                view2.setClickable(true);
                // As in the dismissal path, the next ad is requested after the card is re-enabled.
                homeActivity2.loadInterstitialAd();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                // Shows the wait dialog that onAdDismissedFullScreenContent() later dismisses.
                this.dialog.show();
                break;
            default:
                this.dialog.show();
                break;
        }
    }
}

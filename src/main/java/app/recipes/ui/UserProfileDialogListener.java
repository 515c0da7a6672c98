/*
 * Button handler for dialogs on the profile screen, with behaviour chosen by mode. Modes 0 and 1
 * show the progress view, store the mode as selectedOption and call runSelectedOption. Mode 2
 * hides the progress view and refreshes the profile, and mode 3 only hides it. Any other mode just
 * refreshes. The which argument, the button pressed, is not looked at.
 */
package app.recipes.ui;

import android.content.DialogInterface;
import android.view.View;

import com.melvonex.chocolaterecipes.UserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final UserProfileActivity activity;

    public UserProfileDialogListener(final UserProfileActivity userProfileActivity, final int mode) {
        this.mode = mode;
        this.activity = userProfileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getProgressView().setVisibility(View.VISIBLE);
                // Set before the call, so runSelectedOption runs with 0 already stored.
                this.activity.selectedOption = 0;
                this.activity.runSelectedOption();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getProgressView().setVisibility(View.VISIBLE);
                // Same as mode 0, but with 1 stored before runSelectedOption is called.
                this.activity.selectedOption = 1;
                this.activity.runSelectedOption();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getProgressView().setVisibility(View.GONE);
                this.activity.refreshProfile();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getProgressView().setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Unlike mode 2, this leaves the progress view as it is.
                this.activity.refreshProfile();
                return;
        }
    }
}

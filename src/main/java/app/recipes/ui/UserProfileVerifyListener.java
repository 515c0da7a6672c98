/*
 * Completion handler for Firebase tasks on the profile screen, split by mode. In mode 0, success
 * hides the progress view and verifyemaillin, then shows a dialog naming the user's email and
 * refreshes the profile. Failure in mode 0 hides progress and shows a generic error toast. In any
 * other mode, success dismisses dialog2, updates the views, shows the user and toasts a welcome
 * with the display name. Failure in those modes does nothing.
 */
package app.recipes.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.UserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileVerifyListener implements OnCompleteListener {
    public final int mode;
    public final UserProfileActivity activity;

    /**
     * Supplies the email in mode 0, and in the other mode the display name and the argument to
     * showUser.
     */
    public final FirebaseUser userData;

    public UserProfileVerifyListener(final UserProfileActivity userProfileActivity, final FirebaseUser user, final int mode) {
        this.mode = mode;
        this.activity = userProfileActivity;
        this.userData = user;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    this.activity.getProgressView().setVisibility(View.GONE);
                    View view = this.activity.verifyemaillin;
                    // If verifyemaillin is null, an uninitialized-property exception is thrown
                    // after the progress view is already hidden and before any dialog appears.
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        StringBuilder sb = new StringBuilder();
                        sb.append(this.activity.getString(R.string.verification_mail_to));
                        sb.append(" ");
                        // Message order is the verification text, a space, the user's email, a blank
                        // line, then the click-to-verify hint.
                        sb.append(this.userData.getEmail());
                        sb.append("\n\n");
                        sb.append(this.activity.getString(R.string.click_to_verify));
                        builder.setMessage(sb.toString());
                        builder.setPositiveButton(this.activity.getString(R.string.okay), new DismissListener(3));
                        builder.show();
                        // show does not block, so refreshProfile runs while the dialog is still on
                        // screen.
                        this.activity.refreshProfile();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("verifyemaillin");
                    throw null;
                }
                // Failure path: only progress is hidden, so verifyemaillin stays visible for
                // another try.
                this.activity.getProgressView().setVisibility(View.GONE);
                Toast.makeText(this.activity, this.activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    this.activity.getProgressView().setVisibility(View.GONE);
                    Dialog dialog = this.activity.dialog2;
                    // If dialog2 is null the same kind of exception is thrown, after the progress
                    // view has been hidden.
                    if (dialog != null) {
                        dialog.dismiss();
                        this.activity.updateViews();
                        this.activity.showUser(this.userData);
                        UserProfileActivity userProfileActivity = this.activity;
                        // A null display name is joined as the text "null", giving for example
                        // "Welcome null".
                        Toast.makeText(userProfileActivity, userProfileActivity.getString(R.string.welcome) + " " + this.userData.getDisplayName(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("dialog2");
                    throw null;
                }
                // A failed task in this mode changes nothing, so the progress view keeps whatever
                // state it had.
                return;
        }
    }
}

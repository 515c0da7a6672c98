/*
 * Handles the results of the profile screen's Firebase tasks, and the type given at construction
 * picks the reaction: 0 credential sign-in, 1 sign-out cleanup, 2 email sign-in, 3 password-reset
 * mail, 4 reauthentication, and any other value account deletion. Each branch works through
 * UserProfileActivity's updateUi, progress bar, preferences and toasts. Type 2 and the default
 * also need the activity's dialog1 and db to be set before the task completes.
 */
package app.recipes.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.UserProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileTaskListener implements OnCompleteListener {
    public final int type;
    public final UserProfileActivity activity;

    public UserProfileTaskListener(UserProfileActivity userProfileActivity, int i) {
        this.type = i;
        this.activity = userProfileActivity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                UserProfileActivity userProfileActivity = this.activity;
                int i = UserProfileActivity.RC_SIGN_IN;
                Intrinsics.checkNotNullParameter(userProfileActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Log.d("GoogleActivity", "signInWithCredential:success");
                    userProfileActivity.updateUi(userProfileActivity.getAuth().getCurrentUser());
                } else {
                    Log.w("GoogleActivity", "signInWithCredential:failure", task.getException());
                    userProfileActivity.updateUi(null);
                }
                // The progress bar is hidden whether sign-in succeeded or failed.
                userProfileActivity.getProgressBar().setVisibility(View.GONE);
                return;

            case 1:
                UserProfileActivity userProfileActivity2 = this.activity;
                int i2 = UserProfileActivity.RC_SIGN_IN;
                Intrinsics.checkNotNullParameter(userProfileActivity2, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                // Runs whatever the task result, blanking the four stored profile values and
                // showing the signed-out state.
                SharedPreferences.Editor edit = userProfileActivity2.getPrefs().edit();
                edit.putString("email", "");
                edit.putString("uid", "");
                edit.putString("photourl", "");
                edit.putString("displayname", "");
                edit.commit();
                userProfileActivity2.updateUi(null);
                return;
            case 2:
                UserProfileActivity userProfileActivity3 = this.activity;
                int i3 = UserProfileActivity.RC_SIGN_IN;
                Intrinsics.checkNotNullParameter(userProfileActivity3, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    userProfileActivity3.getProgressBar().setVisibility(View.GONE);
                    // If dialog1 was never set, an uninitialized-property exception is thrown
                    // before updateUi runs.
                    Dialog dialog = userProfileActivity3.dialog1;
                    if (dialog != null) {
                        dialog.dismiss();
                        userProfileActivity3.updateUi(userProfileActivity3.getAuth().getCurrentUser());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("dialog1");
                    throw null;
                } else {
                    userProfileActivity3.getProgressBar().setVisibility(View.GONE);
                    try {
                        // Rethrowing the task's exception lets the catch clauses pick the message:
                        // invalid credentials give the incorrect-password toast, an unknown user
                        // gives the account-not-found toast, and anything else the generic one. A
                        // failed task with no exception throws from checkNotNull, and the last
                        // clause catches that too.
                        Exception exception = task.getException();
                        Intrinsics.checkNotNull(exception);
                        throw exception;
                    } catch (FirebaseAuthInvalidCredentialsException wrongPassword) {
                        Toast.makeText(userProfileActivity3, userProfileActivity3.getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    } catch (FirebaseAuthInvalidUserException noAccount) {
                        Toast.makeText(userProfileActivity3, userProfileActivity3.getString(R.string.account_not_found), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(userProfileActivity3, userProfileActivity3.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 3:
                UserProfileActivity userProfileActivity4 = this.activity;
                int i4 = UserProfileActivity.RC_SIGN_IN;
                Intrinsics.checkNotNullParameter(userProfileActivity4, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    Toast.makeText(userProfileActivity4, userProfileActivity4.getString(R.string.password_reset_mail_sent), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(userProfileActivity4, userProfileActivity4.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
                userProfileActivity4.getProgressBar().setVisibility(View.GONE);
                return;
            case 4:
                UserProfileActivity userProfileActivity5 = this.activity;
                int i5 = UserProfileActivity.RC_SIGN_IN;
                Intrinsics.checkNotNullParameter(userProfileActivity5, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed reauthentication does nothing here, leaving the progress bar as it is.
                if (task.isSuccessful()) {
                    userProfileActivity5.onReauthenticated();
                    return;
                }
                return;

            default:
                UserProfileActivity userProfileActivity6 = this.activity;
                int i6 = UserProfileActivity.RC_SIGN_IN;
                Intrinsics.checkNotNullParameter(userProfileActivity6, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // Clears the whole "pref" file, not only the profile keys, so settings such as
                    // theme and language also return to their defaults.
                    SharedPreferences.Editor edit2 = userProfileActivity6.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                    Intrinsics.checkNotNullExpressionValue(edit2, "this@UserProfileActivity…ef\", MODE_PRIVATE).edit()");
                    edit2.clear();
                    edit2.commit();
                    userProfileActivity6.updateUi(null);
                    SQLiteOpenHelper db = userProfileActivity6.db;
                    if (db == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("db");
                        throw null;
                    }
                    SQLiteDatabase writableDatabase = db.getWritableDatabase();
                    // Six local tables are emptied; if db is unset, an uninitialized-property
                    // exception is thrown before any delete.
                    writableDatabase.execSQL("DELETE FROM recipe");
                    writableDatabase.execSQL("DELETE FROM shoppinglist");
                    writableDatabase.execSQL("DELETE FROM offlinestore");
                    writableDatabase.execSQL("DELETE FROM kitchenstories");
                    writableDatabase.execSQL("DELETE FROM searches");
                    writableDatabase.execSQL("DELETE FROM crosstext");
                    writableDatabase.close();
                    userProfileActivity6.getProgressBar().setVisibility(View.GONE);
                    Toast.makeText(userProfileActivity6, userProfileActivity6.getString(R.string.account_deleted), Toast.LENGTH_SHORT).show();
                    // finishAffinity closes the activities below this one in the task; the
                    // statements after the if/else still run.
                    userProfileActivity6.finishAffinity();
                } else {
                    try {
                        Exception exception2 = task.getException();
                        Intrinsics.checkNotNull(exception2);
                        throw exception2;
                    } catch (FirebaseAuthRecentLoginRequiredException reauthRequired) {
                        // When the deletion needs a recent sign-in, a dialog offers to sign in
                        // again through UserProfileDialogListener with type 4, or to cancel.
                        AlertDialog.Builder builder = new AlertDialog.Builder(userProfileActivity6);
                        builder.setMessage(userProfileActivity6.getString(R.string.signin_again_msg));
                        builder.setPositiveButton(userProfileActivity6.getString(R.string.sign_in_again), new UserProfileDialogListener(userProfileActivity6, 4));
                        builder.setNegativeButton(userProfileActivity6.getString(R.string.cancel), new DismissListener(4));
                        builder.show();
                    } catch (Exception e) {
                        Toast.makeText(userProfileActivity6, userProfileActivity6.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
                // These run after both outcomes, so a successful deletion hides the progress bar a
                // second time and calls updateUi(null) again after finishAffinity.
                userProfileActivity6.getProgressBar().setVisibility(View.GONE);
                userProfileActivity6.updateUi(null);
                return;
        }
    }
}

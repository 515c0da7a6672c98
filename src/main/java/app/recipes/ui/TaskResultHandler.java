/*
 * Completion listener for tasks whose reaction depends on kind. For the home screen, a successful
 * task subscribes to a messaging topic chosen from language and time zone. For the profile screen,
 * success calls deleteAccount and closes the password dialog. For any other kind, the Intent is
 * passed to y9.g_2.
 */
package app.recipes.ui;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.UserProfileActivity;

import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves several callers. kind decides how context and payload are cast: 0 is
 * HomeActivity with an Editor, 1 is UserProfileActivity with an AlertDialog, and any other value is
 * y9.g_2 with an Intent. A kind that does not match its arguments fails the cast.
 */
public final class TaskResultHandler implements OnCompleteListener {
    public final int kind;
    public final ContextWrapper context;
    public final Object payload;

    public TaskResultHandler(ContextWrapper context, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.context;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.payload;
                int i = HomeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed task ends here with no subscription and no message.
                if (task.isSuccessful()) {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();

                    StringBuilder sb = new StringBuilder();
                    // The topic is notificationCategory, getLang() and the zone joined by
                    // underscores, so strings category and en give category_en_zoneB.
                    sb.append(homeActivity.getString(R.string.notificationCategory)).append('_');
                    sb.append(homeActivity.getLang()).append('_');

                    TimeZone timeZone = TimeZone.getDefault();

                    long currentTimeMillis = System.currentTimeMillis();

                    // getOffset gives the current offset in milliseconds, daylight saving
                    // included, and integer division truncates toward zero: +5:30 gives 5, and
                    // -3:30 gives -3, which still counts as zone B.
                    int offsetHours = timeZone.getOffset(currentTimeMillis) / 3600000;

                    boolean notBelowMinusThree = -3 <= offsetHours;
                    int belowNine = 0;
                    if (offsetHours < 9) {
                        belowNine = 1;
                    }
                    String zone;

                    // UTC offsets from -3 up to +8 hours belong to zone B
                    if (notBelowMinusThree && belowNine != 0) {
                        zone = "zoneB";
                    } else {
                        zone = "zoneA";
                    }

                    // The Editor is not written here; it is handed to TaskCompleteHandler with
                    // kind 2 for the subscription result.
                    messaging.subscribeToTopic(sb.append(zone).toString()).addOnCompleteListener(new TaskCompleteHandler(editor, 2));
                    return;
                }
                return;
            case 1:
                UserProfileActivity userProfileActivity = (UserProfileActivity) this.context;
                AlertDialog passwordDialog = (AlertDialog) this.payload;
                int i2 = UserProfileActivity.RC_SIGN_IN;
                Intrinsics.checkNotNullParameter(userProfileActivity, "this$0");
                Intrinsics.checkNotNullParameter(passwordDialog, "$passwordDialog");
                Intrinsics.checkNotNullParameter(task, "task");
                // Only success dismisses the dialog. On FirebaseAuthInvalidCredentialsException a
                // wrong-password message is shown, and any other failure keeps the dialog open with no
                // message.
                if (task.isSuccessful()) {
                    userProfileActivity.deleteAccount();
                    passwordDialog.dismiss();
                    return;
                } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(userProfileActivity, userProfileActivity.getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
        }

        // Reached for any kind other than 0 and 1, since both of those cases return inside the
        // switch.
        y9.g_2 target = (y9.g_2) this.context;
        Intent intent = (Intent) this.payload;
        int i3 = y9.g_2.h;
        target.a(intent);
    }
}

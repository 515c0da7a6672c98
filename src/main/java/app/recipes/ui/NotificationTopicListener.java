/*
 * Chains Firebase Cloud Messaging topic changes for the settings screen's notification toggle and
 * records the outcome. A listener with stage 0 or 1 waits on a first task; on success it builds
 * the topic name and unsubscribes (stage 0) or subscribes (stage 1), attaching a new listener with
 * stage 2 or 3 to that call. Stage 2 shows OFF and stores notification2 = 1, any other stage shows
 * ON and stores 0, and both hide the progress bar and make the toggle clickable again.
 */
package app.recipes.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.SettingsActivity;

import java.util.TimeZone;

public final class NotificationTopicListener implements OnCompleteListener {
    /** Which step of the follow/unfollow chain this listener belongs to. */
    public final int stage;
    public final SettingsActivity activity;
    public final SharedPreferences.Editor editor;

    public NotificationTopicListener(SettingsActivity activity, SharedPreferences.Editor editor, int stage) {
        this.stage = stage;
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onComplete(Task task) {
        switch (stage) {
            case 0: {
                if (task.isSuccessful()) {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    // Topic is category_language_zone, the zone chosen from the UTC offset in hours
                    int offsetHours = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
                    String topic = activity.getString(R.string.notificationCategory) + '_' + activity.lang + '_'
                            + (-3 <= offsetHours && offsetHours < 9 ? "zoneB" : "zoneA");
                    messaging.unsubscribeFromTopic(topic)
                            .addOnCompleteListener(new NotificationTopicListener(activity, editor, 2));
                }
                break;
            }
            case 1: {
                if (task.isSuccessful()) {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    int offsetHours = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
                    String topic = activity.getString(R.string.notificationCategory) + '_' + activity.lang + '_'
                            + (-3 <= offsetHours && offsetHours < 9 ? "zoneB" : "zoneA");
                    messaging.subscribeToTopic(topic).addOnCompleteListener(new NotificationTopicListener(activity, editor, 3));
                }
                break;
            }
            case 2: {
                if (task.isSuccessful()) {
                    TextView statusText = activity.notificationstatusTextview;
                    statusText.setText("OFF");
                    // The stored value runs opposite to the label: 1 marks notifications off, 0
                    // marks them on; commit writes it synchronously.
                    editor.putInt("notification2", 1);
                    editor.commit();
                }
                // Runs whether or not the topic call succeeded, so the toggle can be tapped again
                // after a failure.
                activity.progressBar.setVisibility(View.GONE);
                activity.notificationLinearlayout.setClickable(true);
                break;
            }
            default: {
                if (task.isSuccessful()) {
                    TextView statusText = activity.notificationstatusTextview;
                    statusText.setText("ON");
                    editor.putInt("notification2", 0);
                    editor.commit();
                }
                activity.progressBar.setVisibility(View.GONE);
                activity.notificationLinearlayout.setClickable(true);
                break;
            }
        }
    }
}

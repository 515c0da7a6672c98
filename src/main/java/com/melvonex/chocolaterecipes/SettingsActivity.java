/*
 * Applies the stored theme and gives the first eleven children of the rows container a
 * SettingsClickListener carrying each child's index. It shows the notification state from prefs.
 * Tapping the notification row subscribes to or unsubscribes from the recipe_ topic for the stored
 * language, then hands the prefs editor to NotificationTopicListener. applyTheme restarts the app
 * at HomeActivity in a fresh task.
 */
package com.melvonex.chocolaterecipes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.recipes.ui.NotificationTopicListener;
import app.recipes.ui.SettingsClickListener;

import com.google.firebase.messaging.FirebaseMessaging;

public class SettingsActivity extends AppCompatActivity {
    public static int classInitMarker;
    public String lang;
    public TextView notificationstatusTextview;
    public View progressBar;
    public View notificationLinearlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        setTheme(prefs.getInt("theme", R.style.AppTheme));
        setContentView(R.layout.activity_settings);
        lang = prefs.getString("lang", "");
        ViewGroup rows = findViewById(R.id.rows);
        // i runs from 0 to 10 inclusive, so rows must have at least eleven children; getChildAt
        // returns null past the end.
        for (int i = 0; i <= 10; i++) {
            rows.getChildAt(i).setOnClickListener(new SettingsClickListener(i, this));
        }
        notificationstatusTextview = findViewById(R.id.notificationstatusTextview);
        progressBar = findViewById(R.id.progressBar);
        notificationLinearlayout = findViewById(R.id.notificationLinearlayout);
        // notification2 is 1 while notifications are off; 0, or 2 before the first subscription, while on
        notificationstatusTextview.setText(prefs.getInt("notification2", 2) == 1 ? "OFF" : "ON");
        notificationLinearlayout.setOnClickListener(view -> {
            // The state is read back from the label, not from prefs, so the label must read
            // exactly "OFF" while notifications are off.
            boolean on = !"OFF".contentEquals(notificationstatusTextview.getText());
            progressBar.setVisibility(View.VISIBLE);
            // This stops a second tap from starting another topic change while one runs; this
            // class does not make the row clickable again.
            notificationLinearlayout.setClickable(false);
            // The language topic first (as HomeActivity subscribes it), then the zone topic in the listener
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            String topic = "recipe_" + lang;
            (on ? messaging.unsubscribeFromTopic(topic) : messaging.subscribeToTopic(topic))
                    .addOnCompleteListener(new NotificationTopicListener(this, prefs.edit(), on ? 0 : 1));
        });
    }

    /** Restarts the app at HomeActivity, which sets the theme from the stored theme_selection. */
    public void applyTheme() {
        // CLEAR_TASK together with NEW_TASK ends every activity in the task, so none stays on
        // screen with the old theme.
        startActivity(new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}

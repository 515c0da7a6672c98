/*
 * Drives SettingsActivity under Robolectric by clicking its rows and checking what each click
 * starts, stores or subscribes. Each test builds a fresh activity with setup(), so it has been
 * created, started and resumed before any click. Row indices map to the child order of the
 * R.id.rows container, so reordering rows in the layout shifts every index used here. The theme
 * row opens a dialog and the notification row changes topic subscriptions, so those two rows get
 * their own tests.
 */
package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Clicks the row-th child of the rows container, then pops the next activity the click started
     * from the shadow queue; the result is null when the click started nothing, for example when
     * it only opened a dialog.
     */
    private static Intent click(SettingsActivity activity, int row) {
        ((ViewGroup) activity.findViewById(R.id.rows)).getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndPages() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A browser, so that the social pages (no app installed) resolve to their web address
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // The component is added before its filter so that the filter attaches to an activity the
        // package manager already knows.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        assertEquals("https://www.facebook.com/samplekitchen", click(activity, 0).getDataString());
        assertEquals("https://www.instagram.com/samplekitchen", click(activity, 1).getDataString());
        // The language row passes "enableBackpress" as the string "yes", not as a boolean.
        Intent language = click(activity, 2);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("yes", language.getStringExtra("enableBackpress"));
        // Row 3 is skipped here because it opens the theme dialog instead of an activity.
        assertEquals(UserProfileActivity.class.getName(), click(activity, 4).getComponent().getClassName());
        assertEquals("market://search?q=pub:ExampleDeveloper", click(activity, 5).getDataString());
        // The share row starts a chooser; the text being shared sits in the chooser's
        // EXTRA_INTENT, and it must end with the app's own store id.
        Intent share = click(activity, 6);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=com.melvonex.chocolaterecipes"));
        assertEquals("https://www.example.com/privacy.html", click(activity, 7).getDataString());
        // Row 9 is matched by the package it targets rather than by a data URL.
        assertEquals("com.google.android.youtube", click(activity, 9).getPackage());
        assertEquals("https://play.google.com/store/account/subscriptions", click(activity, 10).getDataString());
    }

    @Test
    public void themeChoiceIsStoredAndHomeRestarts() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The returned intent is ignored because this row shows a dialog.
        click(activity, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking theme2 must close the dialog, store 2 under "theme_selection" and start
        // HomeActivity with FLAG_ACTIVITY_CLEAR_TASK, so earlier screens are not kept on the task.
        dialog.findViewById(R.id.theme2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("theme_selection", 0));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void notificationRowTurnsTheTopicsOffAndOn() {
        // Emptied first so the count of 2 below counts only the subscriptions made in this test.
        FirebaseMessaging.getInstance().topics.clear();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Set after setup so that the topics subscribed on re-enabling carry the "en" suffix, such
        // as "recipe_en".
        activity.lang = "en";
        assertEquals("ON", activity.notificationstatusTextview.getText().toString());
        activity.notificationLinearlayout.performClick();
        // Runs the callbacks posted to the main looper so that the subscription results land
        // before the label is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("OFF", activity.notificationstatusTextview.getText().toString());
        // Turning notifications off stores 1 under "notification2", and the progress bar is hidden
        // again once done.
        assertEquals(1, activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("notification2", 0));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        activity.notificationLinearlayout.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ON", activity.notificationstatusTextview.getText().toString());
        // Turning them back on subscribes exactly two topics, and one of them is "recipe_en".
        assertEquals(2, FirebaseMessaging.getInstance().topics.size());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("recipe_en"));
        // A third click turns them off again, and every subscribed topic is removed.
        activity.notificationLinearlayout.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
    }
}

/*
 * Robolectric tests of the assistant chat screen. They cover the sheet that asks for the
 * assistant's and the user's names on first open, skipping that sheet once names are saved, a sent
 * message and its reply shown as bubbles on opposite sides, and reporting a bubble. The tests
 * share the "pref" preferences with the app. chat() fills those preferences and puts a key into
 * the Realtime Database so that the activity has one to send with.
 */
package com.melvonex.chocolaterecipes.aiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.recipes.ui.PrefsValueListener;
import com.google.firebase.database.FirebaseDatabase;
import com.melvonex.chocolaterecipes.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AssistantActivityTest {
    /**
     * These are the same preferences the app reads, so values written here steer what the activity
     * does when it opens.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);

    private static AssistantActivity open() {
        // setup() takes the activity through create, start and resume, so dialogs shown on open
        // already exist when this returns.
        return Robolectric.buildActivity(AssistantActivity.class).setup().get();
    }

    private static String title(AssistantActivity activity) {
        return ((TextView) activity.findViewById(R.id.assistantTitle)).getText().toString();
    }

    /** Names saved, the key cached as HomeActivity caches it from the database; a message sent and answered. */
    private AssistantActivity chat(String message) throws InterruptedException {
        // Saving both names with theAssistantShown set skips the names sheet, as the second-open
        // test shows.
        prefs.edit().putString("theAssistantName", "Coco").putString("theUserName", "Anna")
                .putBoolean("theAssistantShown", true).apply();
        // nanoTime makes the key differ on every call, so a value left over from an earlier test
        // cannot satisfy the check.
        FirebaseDatabase.set("gkai/key2", "issued-" + System.nanoTime());
        FirebaseDatabase.getInstance().getReference().child("gkai").child("key2").addListenerForSingleValueEvent(new PrefsValueListener(false, prefs.edit()));
        // Runs the listener's callback so the key is in the preferences before the activity opens
        // and reads them.
        ShadowLooper.idleMainLooper();
        AssistantActivity activity = open();
        ((EditText) activity.findViewById(R.id.messageEdittext)).setText(message);
        activity.findViewById(R.id.sendButton).performClick();
        // Polls for up to 5 s (500 rounds of 10 ms) until the list holds the user's message and
        // the reply. Sleeping between drains of the main looper gives a reply produced off that
        // looper time to be posted. After a timeout the method returns anyway, and the caller's
        // assertions fail.
        for (int i = 0; i < 500 && activity.messages.size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** The bubbles as shown, each marked by its side: the user's on the right. */
    private static List<String> bubbles(AssistantActivity activity) {
        RecyclerView list = activity.findViewById(R.id.chatRecyclerview);
        // The list is measured and laid out by hand at 1000 by 2000 px, because without a layout
        // pass it attaches no children and the loop below would see none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView bubble = list.getChildAt(i).findViewById(R.id.messageTextview);
            // The side comes from the bubble's ALIGN_PARENT_RIGHT rule, where any nonzero value
            // means aligned right, which marks the user's bubble.
            boolean right = ((RelativeLayout.LayoutParams) bubble.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0;
            shown.add((right ? "user: " : "assistant: ") + bubble.getText());
        }
        return shown;
    }

    @Test
    public void theFirstOpenAsksForTheNamesAndSavingStartsTheChat() {
        AssistantActivity activity = open();
        // The names sheet is the dialog shown during open(), so the latest dialog is the one the
        // test fills in.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.assistantnameEdittext)).setText("Coco");
        ((EditText) sheet.findViewById(R.id.usernameEdittext)).setText("Anna");
        sheet.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        // All three saved values are checked in one string, so a failure shows every value at
        // once.
        assertEquals("Coco Anna true", prefs.getString("theAssistantName", "") + " " + prefs.getString("theUserName", "")
                + " " + prefs.getBoolean("theAssistantShown", false));
        assertEquals("Coco", title(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSecondOpenGoesStraightToTheChatWithTheSavedNames() {
        prefs.edit().putString("theAssistantName", "Coco").putBoolean("theAssistantShown", true).apply();
        AssistantActivity activity = open();
        // Only the assistant's name and the shown flag are set here, which is enough to skip the
        // sheet.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Coco", title(activity));
    }

    @Test
    public void aSentMessageShowsAsTheUsersBubbleAndTheReplyAsTheAssistants() throws Exception {
        List<String> shown = bubbles(chat("Brownies with nuts?"));
        assertEquals(2, shown.size());
        assertEquals("user: Brownies with nuts?", shown.get(0));
        // Only the start of the reply is compared, because the reply goes on with ingredients and
        // directions. The message argument shows the real reply if it does not match.
        assertTrue(shown.get(1), shown.get(1).startsWith("assistant: Anna, try Walnut brownies (45 min, 350 kcal, 12 pieces)."));
    }

    @Test
    public void reportingABubbleShowsTheReportedToast() throws Exception {
        AssistantActivity activity = chat("hot chocolate");
        RecyclerView list = activity.findViewById(R.id.chatRecyclerview);
        // Called only for its layout pass, so that the list's child views exist before the tap.
        bubbles(activity);
        // Child 1 is the assistant's reply. Tapping it opens a confirmation whose positive button
        // sends the report.
        list.getChildAt(1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.reported), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Saves one of three theme choices from a settings dialog and applies it. Choices 0 and 1 store
 * themselves, and every other choice stores 2 under "theme_selection". Each click commits the
 * editor, dismisses the dialog and then calls applyTheme on the SettingsActivity, in that order.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.melvonex.chocolaterecipes.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeOptionClickListener implements View.OnClickListener {
    public final int choice;
    public final Dialog dialog;
    public final SharedPreferences.Editor editor;
    public final SettingsActivity settingsActivity;

    public ThemeOptionClickListener(SharedPreferences.Editor editor, Dialog dialog, SettingsActivity settingsActivity, int c) {
        this.choice = c;
        this.editor = editor;
        this.dialog = dialog;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int c = choice;
        SettingsActivity settingsActivity = this.settingsActivity;
        Dialog dialog = this.dialog;
        SharedPreferences.Editor editor = this.editor;
        switch (c) {
            case 0: {
                int initMarker = SettingsActivity.classInitMarker;
                // These checks throw if the editor, dialog or activity passed to the constructor
                // was null.
                Intrinsics.checkNotNullParameter(editor, "$editor");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // commit writes the preference synchronously and returns only after the write, so
                // applyTheme runs with the new value already stored.
                editor.putInt("theme_selection", 0);
                editor.commit();
                dialog.dismiss();
                settingsActivity.applyTheme();
                break;
            }
            case 1: {
                int initMarker = SettingsActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(editor, "$editor");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Only the stored value differs between the three branches.
                editor.putInt("theme_selection", 1);
                editor.commit();
                dialog.dismiss();
                settingsActivity.applyTheme();
                break;
            }
            default: {
                int initMarker = SettingsActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(editor, "$editor");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Choice 2 and any unexpected value, such as 5, both write 2.
                editor.putInt("theme_selection", 2);
                editor.commit();
                dialog.dismiss();
                settingsActivity.applyTheme();
                break;
            }
        }
    }
}

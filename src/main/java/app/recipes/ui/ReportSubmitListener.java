/*
 * Handles the report button. onClick casts activity by kind and passes its id to report. report
 * appends the id to the comma-delimited blockedListRecipe preference, shows a success toast,
 * starts HomeActivity and finishes every activity in the task.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.MyRecipeDetailActivity;
import com.melvonex.chocolaterecipes.R;

/**
 * The report button of a recipe's report dialog; kind 0 is DetailActivity, 1 MyRecipeDetailActivity. The recipe
 * joins pref blockedListRecipe (",id," is what the lists and detail screens test) and the user goes back home.
 */
public final class ReportSubmitListener implements DialogInterface.OnClickListener {
    public final Object activity;
    public final int kind;

    /**
     * radioGroup, view and feedback are not kept; only activity and kind change behaviour.
     */
    public ReportSubmitListener(RadioGroup radioGroup, View view, Object activity, EditText feedback, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A kind other than 0 or 1 does nothing. An activity of the wrong type for its kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                report((DetailActivity) activity, ((DetailActivity) activity).id);
                return;
            case 1:
                report((MyRecipeDetailActivity) activity, ((MyRecipeDetailActivity) activity).id);
                return;
        }
    }

    private static void report(Activity screen, String id) {
        SharedPreferences prefs = screen.getSharedPreferences("pref", Context.MODE_PRIVATE);
        String blocked = prefs.getString("blockedListRecipe", "");
        // An empty list starts with a comma, so each id is wrapped: id 42 gives ",42,", then id 7
        // gives ",42,7,". Reporting the same id again appends it a second time.
        prefs.edit().putString("blockedListRecipe", (blocked.isEmpty() ? "," : blocked) + id + ",").commit();
        Toast.makeText(screen, screen.getString(R.string.report_success), Toast.LENGTH_SHORT).show();
        screen.startActivity(new Intent(screen, HomeActivity.class));
        // finishAffinity clears the back stack, so Back cannot return to the reported recipe.
        screen.finishAffinity();
    }
}

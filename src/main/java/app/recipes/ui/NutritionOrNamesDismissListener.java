/*
 * Handles a dialog being dismissed in one of two ways picked by mode. For mode 0 the owner must be
 * AddMyRecipeActivity: its eight nutrient inputs are read in order and joined into the activity's
 * description HTML. For any other mode the owner must be AssistantActivity: unless it has set
 * dialogHandled, a preference records the assistant as shown and the activity restarts itself.
 */
package app.recipes.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvonex.chocolaterecipes.AddMyRecipeActivity;
import com.melvonex.chocolaterecipes.aiassistant.AssistantActivity;

// Mode 0 joins the AddMyRecipeActivity inputs ("-" for empty ones); any other mode restarts AssistantActivity.
public final class NutritionOrNamesDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public NutritionOrNamesDismissListener(androidx.appcompat.app.AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0: {
                AddMyRecipeActivity activity = (AddMyRecipeActivity) this.owner;
                // Only zero-length text turns into "-"; a field holding just spaces is kept as
                // typed.
                String first = activity.getNutrientInput1().getText().toString().length() == 0
                        ? "-" : activity.getNutrientInput1().getText().toString();
                String second = activity.getNutrientInput2().getText().toString().length() == 0
                        ? "-" : activity.getNutrientInput2().getText().toString();
                String third = activity.getNutrientInput3().getText().toString().length() == 0
                        ? "-" : activity.getNutrientInput3().getText().toString();
                String fourth = activity.getNutrientInput4().getText().toString().length() == 0
                        ? "-" : activity.getNutrientInput4().getText().toString();
                String fifth = activity.getNutrientInput5().getText().toString().length() == 0
                        ? "-" : activity.getNutrientInput5().getText().toString();
                String sixth = activity.getNutrientInput6().getText().toString().length() == 0
                        ? "-" : activity.getNutrientInput6().getText().toString();
                String seventh = activity.getNutrientInput7().getText().toString().length() == 0
                        ? "-" : activity.getNutrientInput7().getText().toString();
                String eighth = activity.getNutrientInput8().getText().toString().length() == 0
                        ? "-" : activity.getNutrientInput8().getText().toString();
                // Example: inputs 200, empty, 5 and five more empty ones give
                // 200<br>-<br>5<br>-<br>-<br>-<br>-<br>-, always eight parts with seven separators
                // since no input is skipped.
                activity.setDescriptionHtml(new StringBuilder().append(first)
                        .append("<br>").append(second).append("<br>").append(third).append("<br>").append(fourth)
                        .append("<br>").append(fifth).append("<br>").append(sixth).append("<br>").append(seventh).append("<br>").append(eighth).toString());
                return;
            }
            default: {
                AssistantActivity activity = (AssistantActivity) this.owner;
                // When dialogHandled is true, dismissing does nothing here.
                if (!activity.dialogHandled) {
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the new instance already sees the flag.
                    activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("theAssistantShown", true).apply();
                    // The new instance is started before this one finishes, so the assistant is
                    // shown again from scratch.
                    activity.startActivity(new Intent(activity, AssistantActivity.class));
                    activity.finish();
                }
                return;
            }
        }
    }
}

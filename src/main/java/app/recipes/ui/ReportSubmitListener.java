package app.recipes.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.R;

/**
 * The report button of a recipe's report dialog; kind 0 is DetailActivity. The recipe joins pref blockedListRecipe
 * (",id," is what the lists and detail screens test) and the user goes back home.
 */
public final class ReportSubmitListener implements DialogInterface.OnClickListener {
    public final Object activity;
    public final int kind;

    public ReportSubmitListener(RadioGroup radioGroup, View view, Object activity, EditText feedback, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                DetailActivity detail = (DetailActivity) activity;
                SharedPreferences prefs = detail.getSharedPreferences("pref", 0);
                String blocked = prefs.getString("blockedListRecipe", "");
                prefs.edit().putString("blockedListRecipe", (blocked.isEmpty() ? "," : blocked) + detail.id + ",").commit();
                Toast.makeText(detail, detail.getString(R.string.report_success), Toast.LENGTH_SHORT).show();
                detail.startActivity(new Intent(detail, HomeActivity.class));
                detail.finishAffinity();
                return;
        }
    }
}

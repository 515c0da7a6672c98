package app.recipes.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melvonex.chocolaterecipes.DetailActivity;

/** Rate prompt of the detail screen: 0 "never", 1 "rate now" (opens the store page). Either way it is not asked again (ratevar 0). */
public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final DetailActivity activity;
    public final int kind;

    public RateDialogListener(DetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt("ratevar", 0).commit();
        if (kind == 1) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}

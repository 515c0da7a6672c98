package app.recipes.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.PurchaseActivity;

/**
 * Buttons of the home screen's dialogs. Rate dialog: 0 later (asks again next start), 1 never, 2 rate (opens the
 * store page); both 1 and 2 store ratevar 0, after which the premium dialog is offered instead. Premium dialog: the
 * (dialog, activity) form opens PurchaseActivity, 4 closes it. Recipe stories: 5/6 page videos3 left/right, 7/8
 * page videos2; paging right past the last story closes the dialog.
 */
public final class ViewRecipeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;
    public final int kind;

    public ViewRecipeClickListener(HomeActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    public ViewRecipeClickListener(Dialog dialog, HomeActivity activity) {
        this(activity, dialog, 3);
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 1:
            case 2:
                activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt("ratevar", 0).commit();
                if (this.kind == 2) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                return;
            case 5:
            case 6: {
                int i = activity.videos3Index + (this.kind == 5 ? -1 : 1);
                if (i >= activity.videos3.size()) {
                    this.dialog.dismiss();
                } else if (i >= 0) {
                    activity.videos3Index = i;
                    activity.showVideos3Item(i);
                }
                return;
            }
            case 7:
            case 8: {
                int i = activity.videos2Index + (this.kind == 7 ? -1 : 1);
                if (i >= activity.videos2.size()) {
                    this.dialog.dismiss();
                } else if (i >= 0) {
                    activity.videos2Index = i;
                    activity.showVideos2Item(i);
                }
                return;
            }
            default:
                this.dialog.dismiss();
        }
    }
}

/*
 * Handles a pick in the sort-order radio group. The checked id is stored under "sortorder" as
 * radio3 → 2, radio2 → 1 and anything else → 0. The grid screen is then finished and started again
 * with its url, pageTitle, sortable and paging values as extras. Finally the dialog is dismissed.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.melvonex.chocolaterecipes.GridActivity;
import com.melvonex.chocolaterecipes.R;

import kotlin.jvm.internal.Intrinsics;

public final class SortOrderListener implements RadioGroup.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;
    public final GridActivity activity;
    public final Dialog dialog;

    public SortOrderListener(final SharedPreferences.Editor editor, final GridActivity gridActivity, final Dialog dialog) {
        this.editor = editor;
        this.activity = gridActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        SharedPreferences.Editor editor = this.editor;
        GridActivity gridActivity = this.activity;
        // Every id other than radio3 and radio2 maps to 0, including -1, which RadioGroup reports
        // when the check is cleared.
        if (checkedId == R.id.radio3) {
            editor.putInt("sortorder", 2);
            // commit writes synchronously, so the value is saved before the new activity is
            // started.
            editor.commit();
        } else if (checkedId == R.id.radio2) {
            editor.putInt("sortorder", 1);
            editor.commit();
        } else {
            editor.putInt("sortorder", 0);
            editor.commit();
        }
        // finish only schedules teardown, so the fields read below are still there.
        gridActivity.finish();
        Intent intent = new Intent(gridActivity, GridActivity.class);
        String str = gridActivity.urlRealString;
        // All four fields must be non-null. If one is null, an uninitialized-property exception
        // named after it is thrown: nothing is started and the dialog stays open, although the
        // preference is already saved and the activity is already finishing.
        if (str != null) {
            intent.putExtra("url", str);
            String str2 = gridActivity.pageTitle;
            if (str2 != null) {
                intent.putExtra("pageTitle", str2);
                String str3 = gridActivity.sortable;
                if (str3 != null) {
                    intent.putExtra("sortable", str3);
                    String str4 = gridActivity.paging;
                    if (str4 != null) {
                        intent.putExtra("paging", str4);
                        gridActivity.startActivity(intent);
                        // Dismissed only on the success path, after startActivity.
                        this.dialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("paging");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sortable");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pageTitle");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("urlRealString");
        throw null;
    }
}

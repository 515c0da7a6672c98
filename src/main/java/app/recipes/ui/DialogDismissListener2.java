package app.recipes.ui;

import android.app.Dialog;
import android.view.View;

import com.melvonex.chocolaterecipes.HomeActivity;

/**
 * Click listener that dismisses the dialog held in dialogRef.b. Both branches do the same thing,
 * so kind only selects a branch and never changes the result.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final int kind;
    public final nc.r_2 dialog;

    public DialogDismissListener2(int kind, nc.r_2 dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        nc.r_2 dialogRef = this.dialog;
        switch (i) {
            case 0: {
                int marker = HomeActivity.INIT_MARKER;
                kb.w_2.k(dialogRef, "$dialog");
                ((Dialog) dialogRef.b).dismiss();
                return;
            }
            default: {
                int marker = HomeActivity.INIT_MARKER;
                kb.w_2.k(dialogRef, "$dialog");
                ((Dialog) dialogRef.b).dismiss();
                return;
            }
        }
    }
}

/*
 * Dismisses the dialog held in a shared ObjectRef when its view is clicked, and both kind values
 * do the same. The dialog is read from the ref at click time, so it may be stored after the
 * listener is created, but by the first click element must hold a Dialog or the call throws.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.view.View;

import com.melvonex.chocolaterecipes.HomeActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StoryDialogCloseListener implements View.OnClickListener {
    public final int kind;
    public final Ref.ObjectRef dialog;

    public StoryDialogCloseListener(int kind, Ref.ObjectRef dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Ref.ObjectRef dialogRef = this.dialog;
        switch (i) {
            case 0: {
                int marker = HomeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dialogRef, "$dialog");
                ((Dialog) dialogRef.element).dismiss();
                return;
            }
            default: {
                int marker = HomeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dialogRef, "$dialog");
                ((Dialog) dialogRef.element).dismiss();
                return;
            }
        }
    }
}

/*
 * Dismisses the dialog it holds, either posted as a Runnable or attached as a click listener;
 * onClick simply runs run(). The type value picks a switch branch, but every branch shown performs
 * the same null check and dismiss, so any type gives the same result.
 */
package app.recipes.ui;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismisser implements Runnable, View.OnClickListener {
    /**
     * HomeAdCallback passes 0 or 1 here, and any other value falls to the default branch.
     */
    public final int type;
    public final Dialog waitDialog;

    public DialogDismisser(Dialog dialog, int i) {
        this.type = i;
        this.waitDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        run();
    }

    @Override
    public final void run() {
        int i = this.type;
        Dialog waitDialog = this.waitDialog;
        switch (i) {
            case 0:
                // This throws before dismiss() if the dialog reference is null.
                Intrinsics.checkNotNullParameter(waitDialog, "$waitdialog");
                waitDialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(waitDialog, "$waitdialog");
                waitDialog.dismiss();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(waitDialog, "$waitdialog");
                waitDialog.dismiss();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(waitDialog, "$waitdialog");
                waitDialog.dismiss();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(waitDialog, "$waitdialog");
                waitDialog.dismiss();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(waitDialog, "$waitdialog");
                waitDialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(waitDialog, "$waitdialog");
                waitDialog.dismiss();
                break;
        }
    }
}

package app.recipes.ui;

import android.content.DialogInterface;

/** Dialog button that only closes its dialog (kind 3: verification notice, kind 4: sign-in-again cancel). */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

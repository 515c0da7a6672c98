package app.recipes.ui;

import android.content.DialogInterface;

/** "Later" on the rate prompt (kind 0, the only kind): closes it. */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public ButtonClickListener(int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

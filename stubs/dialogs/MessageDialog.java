// Stand-in for AppCompat's AlertDialog under a plain name.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MessageDialog extends AlertDialog {
    public MessageDialog(Context context) {
        super(context);
    }
}

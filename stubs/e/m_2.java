package e;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;

/** Stand-in for androidx.appcompat.app.AlertDialog under its obfuscated name. */
public class m_2 extends AlertDialog {
    protected m_2(Context context) {
        super(context);
    }
}

package e;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

/** Stand-in for androidx.appcompat.app.AlertDialog.Builder under its obfuscated name. */
public class l_2 extends AlertDialog.Builder {
    public l_2(Context context) {
        super(context);
    }

    public l_2 j(View view) {
        setView(view);
        return this;
    }

    public l_2 i(CharSequence title) {
        setTitle(title);
        return this;
    }

    public l_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog e() {
        return create();
    }
}

// Stand-in for Material's Snackbar (obfuscated name): h = make, i = setAction, j = show; hands on to Snackbar.
package l7;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class m_2 {
    private final Snackbar snackbar;

    private m_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static m_2 h(View view, CharSequence text, int duration) {
        return new m_2(Snackbar.make(view, text, duration));
    }

    public void i(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void j() {
        snackbar.show();
    }
}

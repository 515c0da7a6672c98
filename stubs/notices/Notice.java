// Stand-in for Material's Snackbar under a plain name; hands on to Snackbar.
package notices;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class Notice {
    private final Snackbar snackbar;

    private Notice(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static Notice make(View view, String text, int duration) {
        return new Notice(Snackbar.make(view, text, duration));
    }

    public void setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void setAnchorView(View view) {
        snackbar.setAnchorView(view);
    }

    public void show() {
        snackbar.show();
    }
}

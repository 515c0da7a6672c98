package y5;

import android.text.Spanned;
import androidx.core.text.HtmlCompat;

/** Stand-in for androidx.core.text.HtmlCompat.fromHtml (legacy mode) under its obfuscated name. */
public final class a_2 {
    private a_2() {
    }

    public static Spanned l(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}

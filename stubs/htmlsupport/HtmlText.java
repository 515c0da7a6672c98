package htmlsupport;

import android.text.Spanned;

/** Stand-in for HtmlCompat.fromHtml under a renamed name (= y5.a_2.l). */
public final class HtmlText {
    private HtmlText() {
    }

    public static Spanned fromHtml(String html) {
        return y5.a_2.l(html);
    }
}

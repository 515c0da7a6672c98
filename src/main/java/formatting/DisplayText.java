package formatting;

import app.recipes.util.StringsKt;

/** The app's display-text helper under a renamed name (= app.recipes.util.removePrefixAndSuffixQuotes). */
public final class DisplayText {
    private DisplayText() {
    }

    public static String format(String text) {
        return StringsKt.removePrefixAndSuffixQuotes(text);
    }
}

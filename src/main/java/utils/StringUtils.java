package utils;

import app.recipes.util.StringsKt;

/** The app's display-text helper under a renamed name (= app.recipes.util.removePrefixAndSuffixQuotes). */
public final class StringUtils {
    private StringUtils() {
    }

    public static String sanitize(String text) {
        return StringsKt.removePrefixAndSuffixQuotes(text);
    }
}

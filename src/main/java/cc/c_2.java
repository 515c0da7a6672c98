package cc;

import app.recipes.util.StringsKt;

/** The app's display-text helper under its obfuscated name (= app.recipes.util.removePrefixAndSuffixQuotes). */
public final class c_2 {
    private c_2() {
    }

    public static String s(String text) {
        return StringsKt.removePrefixAndSuffixQuotes(text);
    }
}

package uc;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt under its obfuscated name: contains, startsWith, trim. */
public final class k_2 {
    private k_2() {
    }

    public static boolean s1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean w1(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static CharSequence X1(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}

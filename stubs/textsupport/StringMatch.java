package textsupport;

/** Stand-in for kotlin.text.StringsKt under a renamed name (= uc.k_2). */
public final class StringMatch {
    private StringMatch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return uc.k_2.w1(text, prefix, ignoreCase);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return uc.k_2.s1(text, other, ignoreCase);
    }
}

// Stand-in for the string, regex and toast helpers that R8 outlined into an ads class (obfuscated name).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Pattern;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder q(String start) {
        return new StringBuilder().append(start);
    }

    public static String p(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String o(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }

    public static String n(String regex, String patternCheck, String input, String replacement, String resultCheck) {
        return Pattern.compile(regex).matcher(input).replaceAll(replacement);
    }

    public static void y(Context context, int textId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(textId), duration).show();
    }
}

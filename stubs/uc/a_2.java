package uc;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** Stand-in for kotlin.text.Charsets under its obfuscated name. */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}

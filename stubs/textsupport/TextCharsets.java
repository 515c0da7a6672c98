package textsupport;

import java.nio.charset.Charset;

/** Stand-in for kotlin.text.Charsets under a renamed name (= uc.a_2). */
public final class TextCharsets {
    public static final Charset DEFAULT = uc.a_2.a;

    private TextCharsets() {
    }
}

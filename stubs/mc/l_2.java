package mc;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.jvm.functions.Function1 under its obfuscated name. */
public interface l_2 extends Function1<Object, Object> {
}

package nc;

import kotlin.jvm.internal.Lambda;

/** Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name. */
public abstract class h_2 extends Lambda<Object> {
    protected h_2(int arity) {
        super(arity);
    }
}

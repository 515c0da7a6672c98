package nc;

/** Stand-in for kotlin.jvm.internal.Ref.IntRef under its obfuscated name. */
public final class p_2 {
    public int b;
}

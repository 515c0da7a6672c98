package nc;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name. */
public class r_2 {
    public Object b;
}

package ac;

/** Stand-in for kotlin.Unit under its obfuscated name. */
public final class v_2 {
    public static final v_2 a = new v_2();

    private v_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

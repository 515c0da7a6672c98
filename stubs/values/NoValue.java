package values;

/** Stand-in for kotlin.Unit under a renamed name (= ac.v_2.a). */
public final class NoValue {
    public static final ac.v_2 INSTANCE = ac.v_2.a;

    private NoValue() {
    }
}

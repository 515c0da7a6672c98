// Stand-in for the database's CustomClassMapper (b = convertToCustomClass).
package e9;

public final class b_2 {
    private b_2() {}

    public static <T> T b(Object value, Class<T> type) {
        return type.cast(value);
    }
}

// Stand-in for a messaging-library class whose static int c the code reads.
package y9;

public final class c0_2 {
    public static int c;

    private c0_2() {}
}

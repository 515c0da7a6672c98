// Stand-in for FirebaseAuthInvalidUserException (no such account).
package e8;

public final class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}

// Stand-in for FirebaseAuthInvalidCredentialsException (wrong password).
package e8;

public final class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}

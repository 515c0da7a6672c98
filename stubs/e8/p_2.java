// Stand-in for FirebaseUser under its obfuscated name (the type of FirebaseAuth.getCurrentUser()).
package e8;

public abstract class p_2 extends auth.AuthUser {
    protected p_2(String uid, String email, String password) {
        super(uid, email, password);
    }
}

// Stand-in for FirebaseAuthRecentLoginRequiredException.
package e8;

public final class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}

// Stand-in for the email/password auth credential (EmailAuthProvider.getCredential).
package auth;

public final class EmailCredential {
    public final String email;
    public final String password;

    public EmailCredential(String email, String password, String signInLink, String idToken, boolean forLinking) {
        this.email = email;
        this.password = password;
    }
}

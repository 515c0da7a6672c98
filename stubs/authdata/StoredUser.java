// Stand-in for the internal FirebaseUser implementation (also named f8.d_2): profile.email.
package authdata;

public abstract class StoredUser extends e8.p_2 {
    public final Profile profile;

    protected StoredUser(String uid, String email, String password) {
        super(uid, email, password);
        profile = new Profile(email);
    }

    public static final class Profile {
        public final String email;

        Profile(String email) {
            this.email = email;
        }
    }
}

// Stand-in for the internal FirebaseUser implementation: c = its user info (b uid, d display name, h email).
package f8;

public final class d_2 extends authdata.StoredUser {
    public final Info c;

    public d_2(String uid, String email, String password) {
        super(uid, email, password);
        c = new Info(uid, email);
    }

    public static final class Info {
        public final String b;
        public String d;
        public final String h;

        Info(String uid, String email) {
            b = uid;
            h = email;
        }
    }
}

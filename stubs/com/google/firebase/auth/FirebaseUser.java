// Stand-in for Firebase Auth's FirebaseUser: an email/password or Google account kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseUser {
    /** Every account, by email. */
    public static final Map<String, FirebaseUser> ACCOUNTS = new ConcurrentHashMap<>();

    private final String uid;
    private final String email;
    private final String password;
    String displayName;
    /** Set to true where the user would open the link of the verification mail. */
    public boolean emailVerified;
    long signedInAt = System.currentTimeMillis();

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    /** The account with this email and password, now counted as signed in. */
    static FirebaseUser find(String email, String password) throws Exception {
        FirebaseUser user = ACCOUNTS.get(email);
        if (user == null) {
            throw new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier.");
        }
        if (user.password == null || !user.password.equals(password)) { // a Google account has none
            throw new FirebaseAuthInvalidCredentialsException("The password is invalid.");
        }
        user.signedInAt = System.currentTimeMillis();
        return user;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Sets the request's display name at once. */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return Tasks.forResult(null);
    }

    /** Reauthenticates this user: with an email and its password as a sign-in does, with a Google credential of its email. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        if (credential.provider.equals("password")) {
            try {
                find(credential.email, credential.password);
                return Tasks.forResult(null);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        if (!email.equals(credential.email)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("The credential is of another user."));
        }
        signedInAt = System.currentTimeMillis();
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** Deletes the account; needs a sign-in within the last five minutes. */
    public Task<Void> delete() {
        if (System.currentTimeMillis() - signedInAt > 5 * 60 * 1000) {
            return Tasks.forException(new FirebaseAuthRecentLoginRequiredException("This operation requires recent authentication."));
        }
        ACCOUNTS.remove(email);
        if (FirebaseAuth.getInstance().getCurrentUser() == this) {
            FirebaseAuth.getInstance().signOut();
        }
        return Tasks.forResult(null);
    }
}

// Stand-in for FirebaseAuth: email/password and Google accounts kept in memory (see auth.AuthUser).
package com.google.firebase.auth;

import auth.AuthUser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile e8.p_2 currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public e8.p_2 getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Fails with FirebaseAuthInvalidUserException for an unknown email, FirebaseAuthInvalidCredentialsException for a wrong password. */
    public Task<e8.p_2> signInWithEmailAndPassword(String email, String password) {
        try {
            currentUser = (e8.p_2) AuthUser.find(email, password);
            return Tasks.forResult(currentUser);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Refuses, as the service does, an email that is no address and a password of fewer than six characters. */
    public Task<e8.p_2> createUserWithEmailAndPassword(String email, String password) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        f8.d_2 user = new f8.d_2(UUID.randomUUID().toString(), email, password);
        if (AuthUser.ACCOUNTS.putIfAbsent(email, user) != null) {
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        currentUser = user;
        return Tasks.forResult(user);
    }

    /** A Google account: signed in under its email, made with its name on its first sign-in. */
    public Task<e8.p_2> signInWithCredential(AuthCredential credential) {
        e8.p_2 user = (e8.p_2) AuthUser.ACCOUNTS.computeIfAbsent(credential.email, email -> {
            f8.d_2 account = new f8.d_2(UUID.randomUUID().toString(), email, null);
            account.c.d = credential.displayName;
            account.emailVerified = true;
            return account;
        });
        user.reauthenticate(credential);
        currentUser = user;
        return Tasks.forResult(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return AuthUser.ACCOUNTS.containsKey(email) ? Tasks.forResult(null)
                : Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier."));
    }
}

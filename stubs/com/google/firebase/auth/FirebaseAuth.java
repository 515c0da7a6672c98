// Stand-in for Firebase Auth's FirebaseAuth: email/password and Google accounts kept in memory (see FirebaseUser).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Fails with FirebaseAuthInvalidUserException for an unknown email, FirebaseAuthInvalidCredentialsException for a wrong password. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        try {
            currentUser = FirebaseUser.find(email, password);
            return Tasks.forResult(resultOf(currentUser));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Refuses, as the service does, an email that is no address and a password of fewer than six characters. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email, password);
        if (FirebaseUser.ACCOUNTS.putIfAbsent(email, user) != null) {
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        currentUser = user;
        return Tasks.forResult(resultOf(user));
    }

    /** A Google account: signed in under its email, made with its name on its first sign-in. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = FirebaseUser.ACCOUNTS.computeIfAbsent(credential.email, email -> {
            FirebaseUser account = new FirebaseUser(UUID.randomUUID().toString(), email, null);
            account.displayName = credential.displayName;
            account.emailVerified = true;
            return account;
        });
        user.reauthenticate(credential);
        currentUser = user;
        return Tasks.forResult(resultOf(user));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return FirebaseUser.ACCOUNTS.containsKey(email) ? Tasks.forResult(null)
                : Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier."));
    }

    private static AuthResult resultOf(FirebaseUser user) {
        return () -> user;
    }
}

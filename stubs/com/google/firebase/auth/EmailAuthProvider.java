// Stand-in for Firebase Auth's EmailAuthProvider: the credential of an email and its password.
package com.google.firebase.auth;

public class EmailAuthProvider {
    private EmailAuthProvider() {}

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(email, password);
    }
}

// Stand-in for Firebase Auth's GoogleAuthProvider: the credential of a Google ID token.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}

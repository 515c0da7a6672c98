// Stand-in for Firebase Auth's AuthCredential as GoogleAuthProvider makes it: the email and name of the Google ID token.
package com.google.firebase.auth;

public class AuthCredential {
    public final String email;
    public final String displayName;

    AuthCredential(String idToken) {
        String[] claims = idToken.split("\n", 2);
        email = claims[0];
        displayName = claims[1];
    }
}

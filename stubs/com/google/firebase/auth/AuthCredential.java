// Stand-in for Firebase Auth's AuthCredential as GoogleAuthProvider and EmailAuthProvider make it: the email and name
// of the Google ID token, or an email and its password.
package com.google.firebase.auth;

public class AuthCredential {
    /** "google.com" or "password": the provider that made it. */
    final String provider;
    final String email;
    final String displayName;
    final String password;

    /** Google's, from the ID token. */
    AuthCredential(String idToken) {
        String[] claims = idToken.split("\n", 2);
        provider = "google.com";
        email = claims[0];
        displayName = claims[1];
        password = null;
    }

    /** An email and its password. */
    AuthCredential(String email, String password) {
        provider = "password";
        this.email = email;
        displayName = null;
        this.password = password;
    }
}

// Stand-in for Google Sign-In's GoogleSignInAccount: the device's account, whose ID token carries its email and name.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String displayName, String email) {
        idToken = email + "\n" + displayName;
    }

    public String getIdToken() {
        return idToken;
    }
}

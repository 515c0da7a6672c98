// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (a wrong password, a malformed email or password).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends Exception {
    FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}

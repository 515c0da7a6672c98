// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (no such account).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends Exception {
    FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}

// Stand-in for Firebase Auth's FirebaseAuthRecentLoginRequiredException (a sensitive operation after an old sign-in).
package com.google.firebase.auth;

public class FirebaseAuthRecentLoginRequiredException extends Exception {
    FirebaseAuthRecentLoginRequiredException(String message) {
        super(message);
    }
}

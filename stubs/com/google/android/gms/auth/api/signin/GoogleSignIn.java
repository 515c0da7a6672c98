// Stand-in for Google Sign-In's GoogleSignIn: the device holds at most one Google account, set by a test or a run
// (like FirebaseDatabase.set); the sign-in returns it, and with none, or a result without data (backed out), it is cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static GoogleSignInAccount deviceAccount;

    private GoogleSignIn() {}

    /** The Google account signed in on this device; a null email for none. */
    public static void setDeviceAccount(String displayName, String email) {
        deviceAccount = email == null ? null : new GoogleSignInAccount(displayName, email);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return data != null && deviceAccount != null ? Tasks.forResult(deviceAccount) : Tasks.forException(new Exception("12501: sign-in cancelled"));
    }
}

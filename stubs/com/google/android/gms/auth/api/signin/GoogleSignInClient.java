// Stand-in for Google Sign-In's GoogleSignInClient: the intent that starts the sign-in (GoogleSignIn reads its result).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    GoogleSignInClient() {}

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}

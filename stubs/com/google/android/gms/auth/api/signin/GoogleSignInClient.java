/*
 * Stand-in for Google Play services' GoogleSignInClient (com.google.android.gms.auth.api.signin),
 * written for this project: silent sign-in succeeds only for an account a test has signed in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    /** Action of the sign-in screen's intent. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_SCOPES = "scopes";

    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(GoogleSignInOptions options) {
        mOptions = options;
    }

    /** Completes at once: with the signed-in account (renewed), or failed when nobody is signed in. */
    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.signedInAccountTask("Sign-in required: no account is signed in");
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_SCOPES, mOptions.getScopes());
    }
}

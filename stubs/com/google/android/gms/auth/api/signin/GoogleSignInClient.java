/*
 * Stand-in for Google Play services' GoogleSignInClient (com.google.android.gms.auth.api.signin),
 * written for this project: silent sign-in succeeds only for an account a test has signed in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {

    /** Action of the sign-in screen's intent. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_SCOPES = "scopes";

    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(GoogleSignInOptions options) {
        mOptions = options;
    }

    /**
     * With the signed-in account (renewed), or failed when nobody is signed in. That completes at
     * once, except that a stale sign-in is renewed through the server, on a later turn of the main
     * thread.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccount();
        if (account == null || !account.isExpired()) {
            return GoogleSignIn.signedInAccountTask("Sign-in required: no account is signed in");
        }
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            account.renew();
            source.setResult(account);
        });
        return source.getTask();
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_SCOPES, mOptions.getScopes());
    }
}

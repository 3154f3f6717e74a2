/*
 * Stand-in for Google Play services' GoogleSignIn (com.google.android.gms.auth.api.signin),
 * written for this project: keeps the one signed-in account; nobody is signed in until a test
 * signs an account in.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {

    private static GoogleSignInAccount sSignedIn;

    private GoogleSignIn() {
    }

    /** Only tests call this: signs the account in (fresh for an hour), replacing any other. */
    public static synchronized void signInForTest(GoogleSignInAccount account) {
        account.renew();
        sSignedIn = account;
    }

    /** Only tests call this: signs out whoever is signed in. */
    public static synchronized void signOutForTest() {
        sSignedIn = null;
    }

    static synchronized GoogleSignInAccount getSignedInAccount() {
        return sSignedIn;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The signed-in account, or null while nobody is signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return getSignedInAccount();
    }

    /**
     * Only the games sign-in is ever asked for here, so the account signed in with it holds its
     * permissions; any other account holds none.
     */
    public static boolean hasPermissions(GoogleSignInAccount account) {
        return account != null && account == getSignedInAccount();
    }

    /**
     * The outcome of the sign-in screen: the signed-in account (renewed), or a failure like a
     * cancelled sign-in when nobody was signed in.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return signedInAccountTask("Sign-in cancelled: no account was signed in");
    }

    /** A completed task: the signed-in account (renewed), or failed with the given reason. */
    static Task<GoogleSignInAccount> signedInAccountTask(String failure) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        GoogleSignInAccount account = getSignedInAccount();
        if (account != null) {
            account.renew();
            source.setResult(account);
        } else {
            source.setException(new Exception(failure));
        }
        return source.getTask();
    }
}

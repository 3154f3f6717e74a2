/*
 * Stand-in for Google Play services' GoogleSignInAccount (com.google.android.gms.auth.api.signin),
 * written for this project: an account a test signs in, whose sign-in goes stale an hour after it
 * was last made or refreshed.
 */
package com.google.android.gms.auth.api.signin;

import android.os.SystemClock;

public class GoogleSignInAccount {

    /** How long a sign-in stays valid; a silent or interactive sign-in renews it. */
    static final long SIGN_IN_LIFETIME_MS = 60 * 60 * 1000L;

    private final String mId;
    private final String mEmail;
    private long mExpiresAt;

    /** Made by tests, then signed in with {@link GoogleSignIn#signInForTest}. */
    public GoogleSignInAccount(String id, String email) {
        mId = id;
        mEmail = email;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() >= mExpiresAt;
    }

    void renew() {
        mExpiresAt = SystemClock.elapsedRealtime() + SIGN_IN_LIFETIME_MS;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{" + mId + ", " + mEmail + "}";
    }
}

/*
 * Stand-in for Firebase's InstallationTokenResult, written for this project: holds the
 * installation token that FirebaseInstallations.getToken completes with.
 */
package com.google.firebase.installations;

public final class InstallationTokenResult {

    private final String mToken;

    InstallationTokenResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}

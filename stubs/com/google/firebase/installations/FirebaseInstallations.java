/*
 * Stand-in for Firebase's FirebaseInstallations, written for this project: hands out a token made
 * once per process (a random UUID) as this installation's token.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class FirebaseInstallations {

    private static FirebaseInstallations sInstance;

    private final String mToken = UUID.randomUUID().toString();

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstallations();
        }
        return sInstance;
    }

    /** The token does not expire within a process, so a forced refresh gives the same one. */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        TaskCompletionSource<InstallationTokenResult> source = new TaskCompletionSource<>();
        source.setResult(new InstallationTokenResult(mToken));
        return source.getTask();
    }
}

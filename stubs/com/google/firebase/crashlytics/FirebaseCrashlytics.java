/*
 * Stand-in for Firebase's FirebaseCrashlytics, written for this project: keeps the messages and
 * exceptions it is given, and logs each one.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics sInstance;

    private final List<String> mMessages = new ArrayList<>();
    private final List<Throwable> mExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseCrashlytics();
        }
        return sInstance;
    }

    public synchronized void log(String message) {
        mMessages.add(message);
        Log.i(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        mExceptions.add(throwable);
        Log.w(TAG, "recorded exception", throwable);
    }

    /** Only tests call this: the messages logged so far, oldest first. */
    public synchronized List<String> getLoggedMessages() {
        return new ArrayList<>(mMessages);
    }

    /** Only tests call this: the exceptions recorded so far, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(mExceptions);
    }
}

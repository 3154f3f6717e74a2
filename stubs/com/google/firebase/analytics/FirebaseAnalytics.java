/*
 * Stand-in for Firebase's FirebaseAnalytics, written for this project: keeps the events and user
 * properties it is given, and logs each one.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    private final List<Pair<String, Bundle>> mEvents = new ArrayList<>();
    private final Map<String, String> mUserProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /** The parameters are copied as they are now; null stays null. */
    public synchronized void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        mEvents.add(new Pair<>(name, copy));
        Log.i(TAG, "event " + name + " " + copy);
    }

    public synchronized void setUserProperty(String name, String value) {
        mUserProperties.put(name, value);
        Log.i(TAG, "user property " + name + " = " + value);
    }

    /** Only tests call this: the events logged so far, oldest first, as (name, params). */
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return new ArrayList<>(mEvents);
    }

    /** Only tests call this: the value last set for the user property, or null. */
    public synchronized String getUserProperty(String name) {
        return mUserProperties.get(name);
    }
}

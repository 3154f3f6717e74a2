/*
 * A Builder takes the context up front and the home activity optionally. build copies both into a
 * configuration whose fields never change afterwards. The crash threshold and both report switches
 * are fixed here and cannot be set through the Builder.
 */
package com.nortarix.global_module.crashhandler;

import android.app.Activity;
import android.content.Context;

/**
 * What the crash handler restarts, and how: a crash within the threshold of the previous one only
 * finishes the activity. Both reports are on.
 */
public class CrashHandlerConfiguration {
    /**
     * This is 5000 ms, and getCrashThreshold returns it in milliseconds.
     */
    private static final long DEFAULT_CRASH_THRESHOLD_MILLIS = 5000L;

    private final Context mContext;
    private final Class<? extends Activity> mHomeActivity;

    private CrashHandlerConfiguration(Builder builder) {
        mContext = builder.mContext;
        mHomeActivity = builder.mHomeActivity;
    }

    public Context getContext() {
        return mContext;
    }

    public Class<? extends Activity> getHomeActivity() {
        return mHomeActivity;
    }

    public long getCrashThreshold() {
        return DEFAULT_CRASH_THRESHOLD_MILLIS;
    }

    public boolean isEnableFirebaseEventEnabled() {
        return true;
    }

    public boolean isCrashlyticsEventEnabled() {
        return true;
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Stays null when setHomeActivity is never called, and build does not check it.
         */
        private Class<? extends Activity> mHomeActivity;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHomeActivity(Class<? extends Activity> homeActivity) {
            mHomeActivity = homeActivity;
            return this;
        }

        /**
         * Each call returns a new configuration, so later builder changes do not reach one already
         * built.
         */
        public CrashHandlerConfiguration build() {
            return new CrashHandlerConfiguration(this);
        }
    }
}

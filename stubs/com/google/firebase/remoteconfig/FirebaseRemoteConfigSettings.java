/*
 * Stand-in for Firebase's FirebaseRemoteConfigSettings, written for this project: the settings
 * passed to FirebaseRemoteConfig.setConfigSettingsAsync.
 */
package com.google.firebase.remoteconfig;

/**
 * Keeps the builder's minimum fetch interval, which nothing here reads; setConfigSettingsAsync
 * ignores these settings.
 */
public final class FirebaseRemoteConfigSettings {

    private final long mMinimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        mMinimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class Builder {

        private long mMinimumFetchIntervalInSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            mMinimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(mMinimumFetchIntervalInSeconds);
        }
    }
}

/*
 * Holds the single PlatformApi, always a GooglePlatformApi. getApiInstance returns null until
 * createApiInstance runs, and later calls keep the first activity.
 */
package vulcan.pop.bubble.api;

import android.app.Activity;

import vulcan.pop.bubble.api.google.GooglePlatformApi;

public class Platform {

    private static PlatformApi instance;

    // Singleton
    public static void createApiInstance(final Activity activity) {
        if (instance == null) {
            instance = new GooglePlatformApi(activity);
        }
    }

    public static PlatformApi getApiInstance() {
        return instance;
    }
}

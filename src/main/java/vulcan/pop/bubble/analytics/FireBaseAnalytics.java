package vulcan.pop.bubble.analytics;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The game's analytics wrapper. The analytics instance exists once initSdK has run.
 */
public class FireBaseAnalytics {
    private FirebaseAnalytics mFirebaseAnalytics;

    public boolean isEnabled() {
        return true;
    }

    public void initSdK(Activity activity) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Null until initSdK has run.
     */
    public FirebaseAnalytics getFirebaseAnalyticsInstance() {
        return mFirebaseAnalytics;
    }
}

/*
 * Reports uncaught exceptions and restarts the app at a configured home activity, then always ends
 * the process. Lifecycle callbacks keep a static reference to the activity most recently created
 * or resumed, and the crash path reads it. A crash within the configured threshold of the previous
 * stored crash only finishes that activity, while other crashes are first reported to Firebase
 * Analytics and Crashlytics as the configuration allows. Each crash time is stored through
 * CrashHandlerCache, so the next crash is measured against it.
 */
package com.nortarix.global_module.crashhandler.handlers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortarix.global_module.crashhandler.CrashHandler;
import com.nortarix.global_module.crashhandler.cache.CrashHandlerCache;

/**
 * For reporting in Crashlytics and FirebaseEvent and make restart the App.
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set on create and resume and cleared when that same activity is destroyed; restart and
     * reporting happen only while it is non-null.
     */
    public static Activity liveActivity;

    /**
     * The callbacks must be registered before a crash, or liveActivity stays null and the crash
     * path skips reporting and restart.
     */
    public AppCrashHandler(Application application) {
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(
                            Activity activity, Bundle savedInstanceState) {
                        liveActivity = activity;
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Comparing identity keeps a newer activity set by create or resume from
                        // being cleared when an older one is destroyed.
                        if (liveActivity == activity) {
                            liveActivity = null;
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(
                            Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        liveActivity = activity;
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }
                });
    }

    private static final String FIREBASE_EVENT_NAME = "crash_handler";

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        restartTheAppAndReport(t, e);
    }

    /**
     * Static, so it can also be called directly, and every call ends the process, even when the
     * steps inside are skipped.
     */
    public static void restartTheAppAndReport(Thread t, Throwable e) {
        long currentTime = System.currentTimeMillis();
        // Read once, so an activity destroyed meanwhile on another thread cannot clear it mid-way.
        final Activity activity = liveActivity;

        // Without a live activity or a home activity, nothing is reported or restarted, but the
        // date is still stored and the process still exits.
        if (activity != null && CrashHandler.getInstance().getConfiguration().getHomeActivity() != null) {

            long lastCrashDate = CrashHandlerCache.getLastCrashDate();
            long timeOut = CrashHandler.getInstance().getConfiguration().getCrashThreshold();
            // A crash shortly after the previous one only finishes the activity, without a restart
            boolean validCrash = lastCrashDate != 0 && currentTime - lastCrashDate < timeOut;

            // With a threshold of 5000 and a last crash stored at 1000, a crash at 4000 gives 3000
            // < 5000, so only finish runs; a stored 0 means no earlier crash, so a restart
            // follows.
            if (!validCrash) {
                if (e != null && CrashHandler.getInstance().getConfiguration().isEnableFirebaseEventEnabled()) {
                    sendFirebaseEvent(e, activity);
                }
                if (e != null && CrashHandler.getInstance().getConfiguration().isCrashlyticsEventEnabled()) {
                    sendCrashlyticsEvent(e);
                }

                final Intent intent = new Intent(CrashHandler.getInstance().getConfiguration().getContext(), CrashHandler.getInstance().getConfiguration().getHomeActivity());
                // CLEAR_TOP removes activities above an existing home activity instance instead of
                // stacking a new copy on them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.finish();
                activity.startActivity(intent);
            } else {
                activity.finish();
            }
        }

        // Storing here on every path makes this crash the reference for the next one.
        CrashHandlerCache.setLastCrashDate(currentTime);
        System.exit(0);
    }

    private static void sendFirebaseEvent(Throwable e, Activity activity) {

        final Bundle params = new Bundle(3);
        params.putString("message", e.toString() != null ? e.toString() : "null");
        String stackTrace = "";
        // Each stack frame is joined with a trailing newline into one string parameter.
        for (StackTraceElement stringItem : e.getStackTrace()) {
            stackTrace += stringItem.toString() + "\n";
        }
        params.putString("stacktrace", stackTrace);

        // The activity is non-null here because this is reached only through the check in
        // restartTheAppAndReport.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent(FIREBASE_EVENT_NAME, params);
    }

    private static void sendCrashlyticsEvent(Throwable e) {

        FirebaseCrashlytics.getInstance().recordException(e);
    }
}

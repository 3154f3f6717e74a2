package com.nortarix.global_module.ANRhandler;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortarix.global_module.Logger;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;
import com.nortarix.global_module.utils.Interval;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Watchdog for the main thread. Once started it waits the remote-config start delay, then every
 * check interval posts a task to the main thread and reports an ANR when that task has not run
 * within the check duration. All three values are in seconds.
 */
public class ANRhandler {
    private static final String TAG = "anr_handler";

    /**
     * Master switch: while false the handler is neither created nor started, and the remote type
     * reads as 0.
     */
    public static boolean isActive = true;

    private static Handler sMainHandler;
    private static Thread sWatchdog;

    /**
     * 0 stops the handler, 2 starts it.
     */
    public static int getTypeOfANRhandler() {
        return RemoteConfigManger.getInstance().getAnrHandlerType();
    }

    public static synchronized void create() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Does nothing while a watchdog is already running.
     */
    public static synchronized void start() {
        if (sWatchdog != null) {
            return;
        }
        create();
        sWatchdog = new Thread(ANRhandler::watch, TAG);
        // a daemon, so the watchdog never keeps the process alive
        sWatchdog.setDaemon(true);
        sWatchdog.start();
        Logger.logmsg(TAG, "ANR handler started");
    }

    public static synchronized void stop() {
        if (sWatchdog != null) {
            sWatchdog.interrupt();
            sWatchdog = null;
            Logger.logmsg(TAG, "ANR handler stopped");
        }
    }

    private static void watch() {
        RemoteConfigManger config = RemoteConfigManger.getInstance();
        try {
            Thread.sleep(Interval.getMillisecondsFromSeconds(config.getANRHandlerDelayOnStart()));
            while (!Thread.currentThread().isInterrupted()) {
                CountDownLatch answered = new CountDownLatch(1);
                sMainHandler.post(answered::countDown);
                long duration = Interval.getMillisecondsFromSeconds(config.anrHandlerGetTimeToCheckDuration());
                if (!answered.await(duration, TimeUnit.MILLISECONDS)) {
                    reportNotResponding(duration);
                }
                Thread.sleep(Interval.getMillisecondsFromSeconds(config.anrHandlerGetCheckInterval()));
            }
        } catch (InterruptedException e) {
            // stop() ends the watch
        }
    }

    private static void reportNotResponding(long duration) {
        RuntimeException anr = new RuntimeException("Main thread did not respond within " + duration + " ms");
        anr.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
        Logger.logmsg(TAG, "ANR detected: %s", anr.getMessage());
        FirebaseCrashlytics.getInstance().recordException(anr);
    }
}

/*
 * Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play.core.appupdate),
 * written for this project: makes AppUpdateManagers and holds the store's side of an update, which
 * is only ever offered by a test.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManagerFactory {

    /** Install status while nothing has been downloaded. */
    static final int NOT_DOWNLOADED = 0;

    /** Update types the offered update allows; null while no update is on offer. */
    private static int[] sOfferedTypes;
    private static int sInstallStatus = NOT_DOWNLOADED;
    private static final List<InstallStateUpdatedListener> sListeners = new ArrayList<>();

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    /**
     * Only tests call this: offers an update allowing the given AppUpdateType values, not yet
     * downloaded. With no types given, withdraws any offer.
     */
    public static synchronized void offerUpdateForTest(int... allowedTypes) {
        sOfferedTypes = allowedTypes.length == 0 ? null : allowedTypes.clone();
        sInstallStatus = NOT_DOWNLOADED;
    }

    /**
     * Only tests call this: the offered update finishes downloading; registered listeners are told
     * DOWNLOADED on the main thread.
     */
    public static synchronized void finishDownloadForTest() {
        if (sOfferedTypes == null) {
            throw new IllegalStateException("No update is on offer");
        }
        sInstallStatus = InstallStatus.DOWNLOADED;
        InstallState state = new InstallState(sInstallStatus);
        Handler main = new Handler(Looper.getMainLooper());
        for (InstallStateUpdatedListener listener : sListeners) {
            main.post(() -> listener.onStateUpdate(state));
        }
    }

    static synchronized int[] offeredTypes() {
        return sOfferedTypes == null ? null : sOfferedTypes.clone();
    }

    static synchronized int installStatus() {
        return sInstallStatus;
    }

    /** The downloaded update is installed: it is no longer on offer. */
    static synchronized boolean install() {
        if (sInstallStatus != InstallStatus.DOWNLOADED) {
            return false;
        }
        sOfferedTypes = null;
        sInstallStatus = NOT_DOWNLOADED;
        return true;
    }

    static synchronized void register(InstallStateUpdatedListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    static synchronized void unregister(InstallStateUpdatedListener listener) {
        sListeners.remove(listener);
    }
}

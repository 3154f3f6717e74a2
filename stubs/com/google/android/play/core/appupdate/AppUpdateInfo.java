/*
 * Stand-in for Play Core's AppUpdateInfo (com.google.android.play.core.appupdate), written for this
 * project: what the store offered when asked, and how far its download had got.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    private final int mUpdateAvailability;
    private final int mInstallStatus;
    private final int[] mAllowedTypes;

    AppUpdateInfo(int updateAvailability, int installStatus, int[] allowedTypes) {
        mUpdateAvailability = updateAvailability;
        mInstallStatus = installStatus;
        mAllowedTypes = allowedTypes.clone();
    }

    public int installStatus() {
        return mInstallStatus;
    }

    public int updateAvailability() {
        return mUpdateAvailability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        if (mUpdateAvailability != UpdateAvailability.UPDATE_AVAILABLE) {
            return false;
        }
        for (int allowed : mAllowedTypes) {
            if (allowed == updateType) {
                return true;
            }
        }
        return false;
    }
}

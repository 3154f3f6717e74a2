/*
 * Stand-in for Play Core's AppUpdateManager (com.google.android.play.core.appupdate), written for
 * this project: reports the update a test offered, starts the update screen for result, and
 * installs a downloaded update.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;

public class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";
    /** Action of the update screen's intent; extras name the app and the AppUpdateType. */
    private static final String ACTION_UPDATE = "com.google.android.play.core.appupdate.UPDATE_FLOW";
    private static final String EXTRA_PACKAGE_NAME = "packageName";
    private static final String EXTRA_UPDATE_TYPE = "updateType";

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int[] offered = AppUpdateManagerFactory.offeredTypes();
        AppUpdateInfo info = offered == null
                ? new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE,
                        AppUpdateManagerFactory.installStatus(), new int[0])
                : new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE,
                        AppUpdateManagerFactory.installStatus(), offered);
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        source.setResult(info);
        return source.getTask();
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        AppUpdateManagerFactory.register(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        AppUpdateManagerFactory.unregister(listener);
    }

    /**
     * Starts the update screen for result when the info allows this update type; false when it
     * does not.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int updateType,
            Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!appUpdateInfo.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        Intent intent = new Intent(ACTION_UPDATE)
                .putExtra(EXTRA_PACKAGE_NAME, activity.getPackageName())
                .putExtra(EXTRA_UPDATE_TYPE, updateType);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
        Log.i(TAG, "Update flow started, type " + updateType);
        return true;
    }

    /** Installs the downloaded update; does nothing when none has been downloaded. */
    public void completeUpdate() {
        if (AppUpdateManagerFactory.install()) {
            Log.i(TAG, "Downloaded update installed");
        } else {
            Log.i(TAG, "No downloaded update to install");
        }
    }
}

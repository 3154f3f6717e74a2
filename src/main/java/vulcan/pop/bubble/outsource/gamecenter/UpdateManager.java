/*
 * Runs the Play in-app update flow, gated by an update type read from remote config.
 * checkForUpdate builds an AppUpdateManager and asks for update info asynchronously. If an update
 * is already downloaded it is installed at once. Otherwise, if an update is available, allowed for
 * that type and the activity is not finishing, a download listener is registered and the flow
 * starts with a fixed request code. The listener installs the update once its status reaches
 * DOWNLOADED. The host activity must forward onActivityResult so that a failed or cancelled
 * immediate update ends the process.
 */
package vulcan.pop.bubble.outsource.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;

public final class UpdateManager {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static UpdateManager instance;
    private final String ERROR_TAG = "UPDATE_ERROR";
    /**
     * Must match the code checked in onActivityResult; results that carry any other code are
     * ignored there.
     */
    private static final int UPDATE_REQUEST_CODE = 420;
    /**
     * Null until the first checkForUpdate, and the private helpers return early while it is null.
     * Each check replaces it with a new manager.
     */
    private AppUpdateManager appUpdateManager;


    /**
     * gives you single instance of UpdateManager, it is singleton class
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * listens for the update flow result so that if an immediate update fails or is cancelled
     * we exit the game
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The type is read again from remote config at result time, not remembered from
        // checkForUpdate, so the current remote value decides whether to exit.
        final int inAppUpdateType = RemoteConfigManger.getInstance().getInAppUpdateType();
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK && inAppUpdateType == AppUpdateType.IMMEDIATE) {
                // Exits with status 420, the request code. A non-OK result under the flexible type
                // leaves the game running.
                System.exit(requestCode);
            }

        }
    }

    /**
     *  checks for update if conditions are satisfied (like update is allowed from remote config)
     */
    public void checkForUpdate(Activity activity) {
        final int inAppUpdateType = RemoteConfigManger.getInstance().getInAppUpdateType();
        // Any type other than flexible or immediate, such as a remote value that disables updates,
        // skips the check entirely and creates no manager.
        if (inAppUpdateType != AppUpdateType.FLEXIBLE && inAppUpdateType != AppUpdateType.IMMEDIATE)
            return;

        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    // A downloaded update is checked first, so an update fetched in an earlier
                    // session is installed without starting a new flow.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        onUpdateDownloaded();
                    } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(inAppUpdateType) &&
                            !activity.isFinishing()) {
                        try {
                            startUpdate(appUpdateInfo,activity,inAppUpdateType);
                        } catch (IntentSender.SendIntentException e) {}
                    }
                });
    }

    private void registerListener(){
        if (appUpdateManager == null)
            return;

        appUpdateManager.registerListener(listener);
    }

    private void startUpdate(final AppUpdateInfo result, final Activity activity, int updateType) throws IntentSender.SendIntentException {
        if (appUpdateManager == null)
            return;
        // The listener is registered before the flow starts, so the DOWNLOADED state of a flexible
        // update reaches onUpdateDownloaded.
        registerListener();
        appUpdateManager.startUpdateFlowForResult(result,
                updateType,
                activity,
                UPDATE_REQUEST_CODE);
    }

    /**
     * A field initializer, so it exists from construction even though it is declared below the
     * methods that use it.
     */
    private final InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onUpdateDownloaded();
        }
    };

    private void onUpdateDownloaded() {
        if (appUpdateManager == null) {
            return;
        }
        // Unregisters first, so further state updates no longer reach this callback, then asks
        // Play to install the downloaded update.
        appUpdateManager.unregisterListener(listener);
        appUpdateManager.completeUpdate();
    }

}

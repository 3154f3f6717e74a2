/*
 * Starts the app with a remote-config update type and a fake offered update, then calls
 * GooglePlayServices.updateApp. It checks which update flow is started for a result and what
 * declining that flow does to the app's exit status.
 */
package vulcan.pop.bubble.outsource.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J15: the in-app update, flexible or immediate by the remote config's in_app_update_type. */
public class InAppUpdateTest extends AppTestCase {

    private static final int UPDATE_REQUEST_CODE = 420;

    @Test
    public void aFlexibleUpdateStartsTheUpdateFlowAndMayBeDeclined() throws Exception {
        IntentForResult flow = startUpdate(AppUpdateType.FLEXIBLE);

        assertEquals(UPDATE_REQUEST_CODE, flow.requestCode);
        // Declining the flexible flow is expected to give Integer.MIN_VALUE from exitStatusOf,
        // while the immediate case gives the request code.
        assertEquals(Integer.MIN_VALUE, exitStatusOf(() -> decline(flow)));
    }

    @Test
    public void aDeclinedImmediateUpdateEndsTheApp() throws Exception {
        IntentForResult flow = startUpdate(AppUpdateType.IMMEDIATE);

        assertEquals(UPDATE_REQUEST_CODE, flow.requestCode);
        assertEquals(UPDATE_REQUEST_CODE, exitStatusOf(() -> decline(flow)));
    }

    @Test
    public void anyOtherTypeChecksNothing() throws Exception {
        // 2 is neither AppUpdateType.FLEXIBLE (0) nor IMMEDIATE (1), so no flow should start and
        // the next started activity is null.
        assertNull(startUpdate(2));
    }

    /** Starts the app with that update type and an update offered, then asks for the update. */
    private IntentForResult startUpdate(int updateType) throws Exception {
        serveRemoteConfig("{\"in_app_update_type\": " + updateType + "}");
        AppUpdateManagerFactory.offerUpdateForTest(AppUpdateType.FLEXIBLE, AppUpdateType.IMMEDIATE, 2);
        BubbleShooterOriginal activity = startApp();

        GooglePlayServices.updateApp();
        idle();
        // Null when updateApp started no activity for a result.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void decline(IntentForResult flow) {
        // Hands the flow's intent back to the host activity as RESULT_CANCELED, as if the user
        // dismissed it.
        shadowOf(host.get()).receiveResult(flow.intent, Activity.RESULT_CANCELED, new Intent());
    }
}

/*
 * Checks how QaTool recognises QA devices by Android id. The cases are an id the code accepts
 * without remote config, an unlisted device and the alert it gets, and ids added through the
 * qa_android_test_devices_ids remote value. That value holds a JSON string with a "devices" array.
 */
package vulcan.pop.bubble.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.nortarix.global_module.remoteconfig.RemoteConfigManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import vulcan.pop.bubble.AppTestCase;

/** J16: QA devices are known by their Android id. */
public class QaToolTest extends AppTestCase {

    @Test
    public void aListedDeviceIsAQaDevice() {
        BubbleShooterOriginal activity = startApp();
        // The id changes after start but before this test's first isQaDevice call.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0d48276fc9c23a46");
        assertTrue(QaTool.isQaDevice());
    }

    @Test
    public void anUnlistedDeviceIsToldSo() {
        startApp();
        assertFalse(QaTool.isQaDevice());

        QaTool.showToastNotQa();
        idle();
        // The alert's title is the only part checked.
        assertEquals("Device not authorized for cheats", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void remoteConfigListsMoreQaDevices() throws Exception {
        // The list is a JSON string inside the outer JSON, so its quotes are escaped once for Java
        // and once for the outer JSON.
        serveRemoteConfig("{\"qa_android_test_devices_ids\": \"{\\\"devices\\\":[\\\"0123abcd\\\"]}\"}");
        startApp();
        assertTrue(RemoteConfigManger.getInstance().isQaDevice("0123abcd"));
        // The device's own id from prepareDevice is not in this list.
        assertFalse(RemoteConfigManger.getInstance().isQaDevice("5a17e0c0ffee0001"));
    }

    @Test
    public void aDeviceListedInRemoteConfigIsAQaDevice() throws Exception {
        // This time the list holds the device's own id.
        serveRemoteConfig("{\"qa_android_test_devices_ids\": \"{\\\"devices\\\":[\\\"5a17e0c0ffee0001\\\"]}\"}");
        startApp();
        assertTrue(QaTool.isQaDevice());
    }
}

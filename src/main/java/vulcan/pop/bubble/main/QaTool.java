/*
 * Decides whether the current device may use QA cheats by matching its Android ID against a
 * built-in table and then remote config, caching the answer. The ID is read through the main
 * activity's application context. If that activity is missing, destroyed or finishing, a
 * placeholder ID is used and the check returns false without caching, so a later call can retry.
 * showToastNotQa tells the user on the UI thread that the device is not authorised.
 */
package vulcan.pop.bubble.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.nortarix.global_module.remoteconfig.RemoteConfigManger;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import vulcan.pop.bubble.R;

public class QaTool {

    /**
     * Tri-state cache: 0 means not yet checked, 1 means QA device, 2 means not; it is only set
     * once a real ID was read.
     */
    private static byte mIsQaDevice = 0;
    /**
     * Weak, so the instance may be collected; getInstance simply builds a new one.
     */
    private static WeakReference<QaTool> sInstance;

    // Android Device Identifier
    private static final Map<String, String> DEVICES = Collections.unmodifiableMap(new HashMap<String, String>() {{
        put("0b13a95b3154e408", "QaTesterOne");
        put("0d48276fc9c23a46", "QaTesterTwo");
        put("72fed27c4ecfbee7", "QaTesterOne");
    }});


    public static QaTool getInstance() {
        // don't care if there are more than 1 instance created
        if (sInstance == null || sInstance.get() == null) {
            sInstance = new WeakReference<>(new QaTool());
        }

        return sInstance.get();
    }

    public void logDeviceId() {
        Log.i("nortarix_android_id", String.format(Locale.getDefault(),
                "Device id is [%s]", getAndroidId()));
    }

    private String getAndroidId() {
        // Any unusable activity yields the placeholder, which isQaDevice treats as not QA.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return "Unknown_android_id";
        }

        Context context = getActivity().getApplicationContext();
        if (context == null) {
            return "Unknown_android_id";
        }

        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return "Unknown_android_id";
        }

        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    public static void showToastNotQa() {
        // The dialog must be built on the UI thread; it is not cancelable, so only the NO button
        // closes it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Device not authorized for cheats")
                        .setMessage("This device is not authorized for cheats.\nAdd device id in Firebase to enable it")
                        .setNegativeButton("NO", null)
                        .setIcon(R.drawable.ic_launcher)
                        .setCancelable(false)
                        .show();
            }
        });
    }

    private static Activity getActivity() {
        return BubbleShooterOriginal._activity;
    }

    public static boolean isQaDevice() {
        if (mIsQaDevice == 0) {
            String androidId = getInstance().getAndroidId();
            if (androidId == null || "Unknown_android_id".equals(androidId)) {
                return false;
            }
            // Ternary binds looser than ||, so this is (local or remote) ? 1 : 2; remote config is
            // only asked when the local table has no match.
            mIsQaDevice = (byte) (DEVICES.containsKey(androidId)
                    || RemoteConfigManger.getInstance().isQaDevice(androidId) ? 1 : 2);
        }
        return mIsQaDevice == 1;
    }
}

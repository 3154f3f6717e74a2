package vulcan.pop.bubble;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.nortarix.global_module.remoteconfig.RemoteConfigManger;
import com.nortarix.global_module.remoteconfig.RemoteConfigPlatformBridge;
import com.nortarix.global_module.utils.SharedPreferncesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import vulcan.pop.bubble.main.BubbleShooterOriginal;

/**
 * The start: does the host's part and no more. The Android host (Robolectric) has already created
 * the manifest's Application; this starts the launcher activity through create, start and resume,
 * lets the main thread run past the 3000 ms remote-config fallback, and prints what the app did.
 * Not a test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        System.setProperty("remote.config.file", "stubs/remote_config.json");
        BubbleShooterOriginal.setJavaLogFlagEnable(true);
        // every device has an id; Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a17e0c0ffee0001");

        ActivityController<BubbleShooterOriginal> host = Robolectric.buildActivity(BubbleShooterOriginal.class);
        run(() -> host.create().start().resume().windowFocusChanged(true));
        run(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)));
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            run(() -> shadowOf(Looper.getMainLooper()).idle());
        }

        System.out.println("---- the app after start ----");
        System.out.println("session count: " + SharedPreferncesManager.getInt(BubbleShooterOriginal.SESSION_COUNT, 0));
        System.out.println("memory boss active: " + RemoteConfigManger.getInstance().getIsMemoryBossActive());
        System.out.println("share button active: " + RemoteConfigManger.getInstance().isShareButtonActiveRC());
        System.out.println("interstitial cool down: " + RemoteConfigPlatformBridge.getInterstitialCoolDown());
        System.out.println("start present move: " + RemoteConfigPlatformBridge.getStartPresentMove());
        System.out.println("video focused OOM on: " + RemoteConfigPlatformBridge.getIsVideoFocusedOOMon());
        System.out.println("has internet connection: " + BubbleShooterOriginal.HasInternetConnection());
    }

    /**
     * The C++ game is not here, so a direct call into it fails unbound; the host reports the call
     * and goes on with the main thread's remaining work.
     */
    private static void run(Runnable hostStep) {
        try {
            hostStep.run();
        } catch (UnsatisfiedLinkError nativeCall) {
            System.out.println("call into the native game (not here): " + nativeCall.getMessage());
        }
    }
}

/*
 * Base class for the Robolectric tests. startApp prepares the device and drives
 * BubbleShooterOriginal through create, start, resume and focus, with every step passed through
 * run(). run() catches the UnsatisfiedLinkError of an unbound native method, records its message,
 * and keeps the main thread going. holdNativeCallbacks and heldNativeCallbacks stop and read the
 * private task queue of NativeMethodsExecutorManager by reflection. resetProcess resets statics
 * and library test hooks after each test so the next one starts from the same state.
 */
package vulcan.pop.bubble;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.android.billingclient.api.BillingClient;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.nortarix.global_module.ANRhandler.ANRhandler;
import com.nortarix.global_module.Logger;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;
import com.nortarix.global_module.utils.SharedPreferncesManager;
import com.nortarix.monetization.ads.AdsModule;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import vulcan.pop.bubble.api.Platform;
import vulcan.pop.bubble.main.BubbleShooterOriginal;
import vulcan.pop.bubble.main.QaTool;
import vulcan.pop.bubble.outsource.InAppPurchases;
import vulcan.pop.bubble.outsource.gamecenter.UpdateManager;
import vulcan.pop.bubble.outsource.notifications.NotificationPublisher;
import vulcan.pop.bubble.outsource.notifications.Notifications;
import vulcan.pop.bubble.tools.NativeMethodsExecutorManager;

/**
 * Starts the app as the Android host does and watches what reaches the native game. The app keeps
 * much of its state in statics, which outlive a Robolectric test; they are put back after each
 * test, before the next test's Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The package whose PackageInfo prepareDevice edits, so it has to be the app's own package.
     */
    protected static final String PACKAGE = "vulcan.pop.bubble";

    /** Direct calls into the native game, which fail unbound here, in the order they were made. */
    protected final List<String> directNativeCalls = new ArrayList<>();
    /**
     * Set by startApp; subclasses drive later lifecycle steps, such as pause and resume, through
     * it.
     */
    protected ActivityController<BubbleShooterOriginal> host;

    /** Serves the given JSON as the remote config of the next fetches. */
    protected static void serveRemoteConfig(String json) throws Exception {
        // Written as UTF-8 to a temp file whose path goes into the "remote.config.file" property.
        // resetProcess clears that property, so a served config applies only to its own test.
        File file = File.createTempFile("remote_config", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("remote.config.file", file.getPath());
    }

    /**
     * The device's part: an id, and the app installed just now. Background tasks run at once on
     * the calling thread, so none outlives its test.
     */
    protected static void prepareDevice() {
        // Running AsyncTask work on the calling thread makes its results visible as soon as the
        // looper step that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A fixed device id; QaToolTest compares remote-config lists against this same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a17e0c0ffee0001");
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(PACKAGE);
        // Setting install and update time to now makes the app look freshly installed on every
        // start.
        info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
    }

    protected BubbleShooterOriginal startApp() {
        return startApp(new Intent(Intent.ACTION_MAIN));
    }

    /** Create, start, resume and focus, then let the main thread finish its work. */
    protected BubbleShooterOriginal startApp(Intent launchIntent) {
        prepareDevice();
        host = Robolectric.buildActivity(BubbleShooterOriginal.class, launchIntent);
        // create runs as its own step so that an unbound native call inside it is recorded without
        // skipping start and resume.
        run(() -> host.create());
        run(() -> host.start().postCreate(null).resume().visible().windowFocusChanged(true));
        // Drains the messages posted during start-up before the activity is returned.
        idle();
        return host.get();
    }

    protected void idle() {
        run(() -> shadowOf(Looper.getMainLooper()).idle());
    }

    protected void idleFor(long millis) {
        // idleFor runs whatever falls due within the span; the idle afterwards runs what those
        // tasks posted for the same moment.
        run(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)));
        idle();
    }

    /** Runs a host step; an unbound native call is noted and the main thread goes on. */
    protected void run(Runnable step) {
        // On an unbound native call, the message is recorded and the main looper is idled. That
        // idle is itself passed through run, so each further failing call is recorded and idling
        // resumes until the looper empties.
        try {
            step.run();
        } catch (UnsatisfiedLinkError nativeCall) {
            directNativeCalls.add(nativeCall.getMessage());
            run(() -> shadowOf(Looper.getMainLooper()).idle());
        }
    }

    /** Holds native callbacks in the queue instead of running them, so they can be read. */
    protected static void holdNativeCallbacks() {
        // Without focus, the manager keeps callbacks queued. resetProcess sets focus back to true.
        NativeMethodsExecutorManager.setActivityOnFocus(false);
    }

    /** The held native callbacks in order, as "name(arg, arg)". */
    protected static List<String> heldNativeCallbacks() {
        // Each queued entry holds a methodName and a parameters array, read here by reflection.
        Queue<?> queue = ReflectionHelpers.getStaticField(NativeMethodsExecutorManager.class, "_taskQueue");
        List<String> calls = new ArrayList<>();
        for (Object data : queue) {
            Object[] args = ReflectionHelpers.getField(data, "parameters");
            // Arrays.toString of {"shop", true} gives "[shop, true]". Cutting off the brackets
            // yields "callBackVideoFinished(shop, true)". Null or empty parameters give "()".
            String list = args == null ? "" : Arrays.toString(args);
            calls.add(ReflectionHelpers.getField(data, "methodName") + "(" + (list.isEmpty() ? "" : list.substring(1, list.length() - 1)) + ")");
        }
        return calls;
    }

    protected static long count(Collection<String> calls, String call) {
        // Counts exact string matches only.
        return calls.stream().filter(call::equals).count();
    }

    /** Runs code that ends the process, and answers the exit status it asked for. */
    @SuppressWarnings("removal")
    protected static int exitStatusOf(Runnable code) {
        SecurityManager previous = System.getSecurityManager();
        // Integer.MIN_VALUE stays the answer when the code never asks to exit.
        final int[] status = {Integer.MIN_VALUE};
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, including putting the previous manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int exitStatus) {
                // Records the status, then throws so the exit never happens and the code unwinds
                // back to the catch below.
                status[0] = exitStatus;
                throw new SecurityException("exit " + exitStatus);
            }
        });
        try {
            code.run();
        } catch (SecurityException exit) {
            // the process would have ended here
        } finally {
            // Restored even if the code fails in another way.
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    @After
    public void resetProcess() {
        // Runs after each test, when that test's Application is done and before the next starts.
        // Each line sets a static to a fixed value so that state cannot leak from one test into
        // the next.
        ANRhandler.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
        System.clearProperty("remote.config.file");
        Logger.setJavaLogFlagEnable(false);
        ((AtomicBoolean) ReflectionHelpers.getStaticField(BubbleShooterOriginal.class, "mHasPerformedPostFirebaseFetchActions")).set(false);
        BubbleShooterOriginal.mOnCocosLoadedFinished.set(false);
        BubbleShooterOriginal.isCocos2dxLoaded = false;
        BubbleShooterOriginal._activity = null;
        ReflectionHelpers.setStaticField(BubbleShooterOriginal.class, "mHasInternetConnection", null);
        ReflectionHelpers.setStaticField(BubbleShooterOriginal.class, "mIsWhatsAppInstalled", false);
        ReflectionHelpers.setStaticField(SharedPreferncesManager.class, "sSharedPrefs", null);
        ReflectionHelpers.setStaticField(Platform.class, "instance", null);
        ReflectionHelpers.setStaticField(RemoteConfigManger.class, "sInstance", null);
        RemoteConfigManger.mAppModulesBridge = null;
        ReflectionHelpers.setStaticField(RemoteConfigManger.class, "RCStartPresentMove", 4);
        ReflectionHelpers.setStaticField(RemoteConfigManger.class, "sIsOOMvideoFocusedOn", false);
        ReflectionHelpers.setStaticField(RemoteConfigManger.class, "sOOMvideoFocusedTimer", 10);
        ReflectionHelpers.setStaticField(RemoteConfigManger.class, "sOOMvideoFocusedCap", 3);
        ReflectionHelpers.setStaticField(RemoteConfigManger.class, "sOOMvideoFocusedCool", 0);
        ((Queue<?>) ReflectionHelpers.getStaticField(NativeMethodsExecutorManager.class, "_taskQueue")).clear();
        NativeMethodsExecutorManager.setActivityOnFocus(true);
        AdsModule.sIsCocosLoaded = false;
        AdsModule.sShouldCallVideoAvailable = false;
        AdsModule.setVideoSkipped(true);
        InAppPurchases.needToResponseToCpp.set(false);
        InAppPurchases.clientIsConnected = false;
        ReflectionHelpers.setStaticField(InAppPurchases.class, "lastPurchaseSKU", "");
        ReflectionHelpers.setStaticField(InAppPurchases.class, "currencyCode", "");
        ReflectionHelpers.setStaticField(UpdateManager.class, "instance", null);
        ReflectionHelpers.setStaticField(QaTool.class, "mIsQaDevice", (byte) 0);
        ReflectionHelpers.setStaticField(Notifications.class, "isFromNotification", false);
        ReflectionHelpers.setStaticField(Notifications.class, "isFromWelcomeBackNotification", 0);
        ReflectionHelpers.setStaticField(NotificationPublisher.class, "welcomeBackGiftDays", 0);
        // The library test hooks go back too: consent, billing, login, share and sign-in are
        // reset, and the update and review hooks are set for the next start.
        ConsentInformation.resetForTest();
        BillingClient.resetForTest();
        LoginManager.resetForTest();
        ShareDialog.resetForTest();
        GoogleSignIn.signOutForTest();
        AppUpdateManagerFactory.offerUpdateForTest();
        ReviewManager.answerRequestsAfterForTest(0);
    }
}

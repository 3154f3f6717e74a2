/*
 * Swaps the task queue of NativeMethodsExecutorManager for a LinkedList that also copies every
 * added call into queued. Calls that onResume flushes at once can then still be read. resumeAfter
 * pauses the host, runs a step, and resumes and idles. queuedNativeCallbacks briefly swaps the
 * copy in and formats it with heldNativeCallbacks. The cases are a share result, a cancelled
 * share, a package-added broadcast, and a return after two days.
 */
package vulcan.pop.bubble.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.stream.Collectors;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.tools.NativeMethodsExecutorManager;

/**
 * J9 share and J18 returned-day event: what the game is told when the player comes back to it.
 * onResume queues these calls and flushes the queue at once, so the queue is recorded here.
 */
public class ResumeReportsTest extends AppTestCase {
    private static final long HOUR = 3_600_000L;
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24 * HOUR;

    private final List<Object> queued = new ArrayList<>();
    private Queue<?> taskQueue;

    @Before
    public void recordTheNativeCallbackQueue() {
        taskQueue = ReflectionHelpers.getStaticField(NativeMethodsExecutorManager.class, "_taskQueue");
        // Swapped in @Before, ahead of startApp, so calls queued during start are recorded too.
        ReflectionHelpers.setStaticField(NativeMethodsExecutorManager.class, "_taskQueue", new LinkedList<Object>() {
            @Override
            public boolean add(Object call) {
                queued.add(call);
                return super.add(call);
            }
        });
    }

    @After
    public void restoreTheNativeCallbackQueue() {
        // JUnit runs this before AppTestCase.resetProcess, so the original queue is back in place
        // when that method clears it.
        ReflectionHelpers.setStaticField(NativeMethodsExecutorManager.class, "_taskQueue", taskQueue);
    }

    @Test
    public void aShareThroughWhatsAppIsReportedOnceOnTheNextResume() {
        // Installed before startApp so the check made at start sees the package.
        install("com.whatsapp");
        BubbleShooterOriginal activity = startApp();
        assertTrue(BubbleShooterOriginal.isWhatsappInstalled());

        BubbleShooterOriginal.shareButtonClicked();
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        assertEquals("com.whatsapp", share.intent.getPackage());
        assertEquals(75321, share.requestCode);

        // The second resume, with nothing in between, must not report again; hence the count of
        // exactly one.
        resumeAfter(() -> shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null));
        resumeAfter(() -> { });

        assertEquals(1, count(queuedNativeCallbacks(), "callBackShareCompleted()"));
    }

    @Test
    public void aCancelledShareIsNotReported() {
        BubbleShooterOriginal activity = startApp();
        assertFalse(BubbleShooterOriginal.isWhatsappInstalled());

        BubbleShooterOriginal.shareButtonClicked();
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result queues no share report.
        resumeAfter(() -> shadowOf(activity).receiveResult(share, Activity.RESULT_CANCELED, null));

        assertEquals(0, count(queuedNativeCallbacks(), "callBackShareCompleted()"));
    }

    @Test
    public void anInstalledPackageIsReportedToTheGame() {
        BubbleShooterOriginal activity = startApp();
        // Set up before callbacks are held; the broadcast below then queues the installed package
        // name.
        activity.CrossPromotionGameInstalledEvent();
        holdNativeCallbacks();

        // The callback carries the part of the package URI after "package:".
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        idle();

        assertEquals(Arrays.asList("callBackInstalledAPK(com.example.game)"), heldNativeCallbacks());
    }

    @Test
    public void aReturnAfterTwoDaysIsReportedOnceWithItsDays() {
        holdNativeCallbacks();
        // The extra is 2 × 86,400,000 + 3,600,000 = 176,400,000 ms before now, which the game gets
        // as 2 days.
        startApp(new Intent(Intent.ACTION_MAIN).putExtra("lastUserReturnEvent", System.currentTimeMillis() - 2 * DAY - HOUR));
        // the return is stamped: the next resume is less than a day after it
        resumeAfter(() -> { });

        List<String> returns = queuedNativeCallbacks().stream()
                .filter(call -> call.startsWith("callBackReturnedDayEvent")).collect(Collectors.toList());
        assertEquals(Collections.singletonList("callBackReturnedDayEvent(2)"), returns);
    }

    /** The player leaves the game, `away` happens, and the player comes back. */
    private void resumeAfter(Runnable away) {
        // Passed through run so an unbound native call during pause or resume does not stop the
        // step.
        run(() -> host.pause());
        away.run();
        run(() -> host.resume());
        idle();
    }

    /** Every call that went into the native-callback queue, also those flushed since. */
    private List<String> queuedNativeCallbacks() {
        Queue<?> live = ReflectionHelpers.getStaticField(NativeMethodsExecutorManager.class, "_taskQueue");
        // The copy stands in only while it is read; finally puts the live queue back even if
        // reading throws.
        ReflectionHelpers.setStaticField(NativeMethodsExecutorManager.class, "_taskQueue", new LinkedList<>(queued));
        try {
            return heldNativeCallbacks();
        } finally {
            ReflectionHelpers.setStaticField(NativeMethodsExecutorManager.class, "_taskQueue", live);
        }
    }

    private static void install(String packageName) {
        // A bare PackageInfo with only a name is enough to count as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}

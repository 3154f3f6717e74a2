/*
 * Checks that calls queued for the native game while the activity lacks focus are held and then
 * run in queue order once it resumes. Execution is read from the CallBackExecutorManager log
 * lines.
 */
package vulcan.pop.bubble.tools;

import static org.junit.Assert.assertEquals;

import com.nortarix.global_module.Logger;
import com.nortarix.monetization.ads.AdsModule;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J17: calls into the native game wait for focus and a loaded engine, then run in order. */
public class NativeQueueTest extends AppTestCase {

    /**
     * Messages logged under that tag that start with "executeCallback for", in log order.
     */
    private static List<String> executed() {
        return ShadowLog.getLogsForTag("CallBackExecutorManager").stream()
                .filter(log -> log.msg.startsWith("executeCallback for")).map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void callsMadeWithoutFocusAreHeldAndRunInOrderWhenFocusReturns() {
        // executed() reads the log output, so Java logging is switched on before anything is
        // queued.
        Logger.setJavaLogFlagEnable(true);
        startApp();
        idleFor(100);
        host.pause();
        NativeMethodsExecutorManager.addToQueue(AdsModule.class.getName(), "callBackAdFinished", null, null);
        NativeMethodsExecutorManager.addToQueue(BubbleShooterOriginal.class.getName(), "callBackReturnedDayEvent", new Class[]{int.class}, new Object[]{3});
        assertEquals(Arrays.asList("callBackAdFinished()", "callBackReturnedDayEvent(3)"), heldNativeCallbacks());

        // Drops earlier log lines, so only executions after the resume are counted.
        ShadowLog.clear();
        run(() -> host.resume());
        idleFor(100);
        // The queue is empty after resuming, and the log shows that both calls ran in the order
        // they were queued.
        assertEquals(Arrays.asList(), heldNativeCallbacks());
        assertEquals(Arrays.asList("executeCallback for [callBackAdFinished] method", "executeCallback for [callBackReturnedDayEvent] method"), executed());
    }
}

/*
 * Checks start-up: the Application class, session counting, the first native callbacks and the
 * connectivity receiver. It also checks that a second game screen in an existing task finishes at
 * once, and that SharedPreferncesManager answers null before it has been opened.
 */
package vulcan.pop.bubble.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.nortarix.global_module.utils.SharedPreferncesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.utilities.NetworkSwitchDetector;

/** J1: the manifest's Application and the launcher activity come up. */
public class StartTest extends AppTestCase {

    @Test
    public void eachStartCountsASessionAndOnCocosLoadedTellsTheNativeGame() {
        // Calls are held before create, so what onCreate queues is still readable afterwards.
        prepareDevice();
        holdNativeCallbacks();
        // create is not passed through run here, so an unbound native call would fail the test.
        Robolectric.buildActivity(BubbleShooterOriginal.class).create();

        assertTrue(RuntimeEnvironment.getApplication() instanceof CarnivalApplication);
        assertEquals(1, SharedPreferncesManager.getInt(BubbleShooterOriginal.SESSION_COUNT, 0));
        assertEquals(Arrays.asList("notifyNetWorkConnected()", "setUserInEea(false)"), heldNativeCallbacks());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof NetworkSwitchDetector
                        && r.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));

        startApp();
        // The session count lives in prefs, so a second start in the same test raises it from 1 to
        // 2.
        assertEquals(2, SharedPreferncesManager.getInt(BubbleShooterOriginal.SESSION_COUNT, 0));
    }

    @Test
    public void aSecondGameScreenInAnExistingTaskFinishesAtOnce() {
        BubbleShooterOriginal first = startApp();
        ActivityController<BubbleShooterOriginal> second = Robolectric.buildActivity(BubbleShooterOriginal.class);
        // Not the task root, so create must finish the second activity.
        shadowOf(second.get()).setIsTaskRoot(false);

        second.create();
        assertTrue(second.get().isFinishing());
        // The static still points at the first activity.
        assertSame(first, BubbleShooterOriginal._activity);
        second.destroy();
    }

    @Test
    public void allPrefsReadBeforeTheApplicationOpensThemAreNone() {
        // The same reset that resetProcess does; getAll then answers null rather than an empty
        // map.
        ReflectionHelpers.setStaticField(SharedPreferncesManager.class, "sSharedPrefs", null);
        assertNull(SharedPreferncesManager.getAll());
    }
}

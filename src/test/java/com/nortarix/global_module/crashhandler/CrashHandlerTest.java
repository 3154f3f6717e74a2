/*
 * Both tests start the game, take the default uncaught-exception handler and call it directly
 * through exitStatusOf, expecting status 0. They then check what was started and finished
 * afterwards.
 */
package com.nortarix.global_module.crashhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortarix.global_module.crashhandler.cache.CrashHandlerCache;
import com.nortarix.global_module.crashhandler.handlers.AppCrashHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J12: an uncaught exception is reported and restarts the game, unless it follows another. */
public class CrashHandlerTest extends AppTestCase {

    @Test
    public void aCrashRestartsTheHomeActivityButOneRightAfterItOnlyFinishes() {
        BubbleShooterOriginal activity = startApp();
        // startApp must already have installed AppCrashHandler as the process default.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof AppCrashHandler);
        IllegalStateException crash = new IllegalStateException("boom");
        long before = System.currentTimeMillis();

        assertEquals(0, exitStatusOf(() -> handler.uncaughtException(Thread.currentThread(), crash)));
        // The restart is the next activity started from the game activity. It is aimed at the
        // game's class and clears the stack above it.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(BubbleShooterOriginal.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        assertTrue(CrashHandlerCache.getLastCrashDate() >= before);
        assertTrue(FirebaseCrashlytics.getInstance().getRecordedExceptions().contains(crash));

        // This second crash follows the first well inside the 5000 ms threshold, so the game only
        // finishes and no new activity is started.
        assertEquals(0, exitStatusOf(() -> handler.uncaughtException(Thread.currentThread(), new IllegalStateException("again"))));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCrashAfterAnEarlierScreenIsDestroyedStillRestartsTheGame() {
        // A plain activity is created before the game and destroyed after it, so the handler must
        // act on the game activity and not on an earlier screen.
        ActivityController<Activity> earlier = Robolectric.buildActivity(Activity.class).setup();
        BubbleShooterOriginal activity = startApp();
        earlier.pause().stop().destroy();

        assertEquals(0, exitStatusOf(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"))));
        assertTrue(activity.isFinishing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}

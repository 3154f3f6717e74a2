/*
 * Each test prepares remote values before startApp builds the game, either as saved strings in
 * SharedPreferncesManager or through serveRemoteConfig. It then inspects the live watchdog thread,
 * the recorded Crashlytics exceptions, the memory_usage log or the cache folder.
 */
package com.nortarix.global_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortarix.global_module.ANRhandler.ANRhandler;
import com.nortarix.global_module.utils.SharedPreferncesManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.RandomAccessFile;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;
import vulcan.pop.bubble.tools.DataCleaner;

/** J13: the ANR watchdog and MemoryBoss follow remote config; the cache is kept small. */
public class AnrMemoryTest extends AppTestCase {

    /**
     * Finds the watchdog by the thread name ANRhandler gives it. Null means none is running.
     */
    private static Thread watchdog() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("anr_handler") && t.isAlive()).findFirst().orElse(null);
    }

    @Test
    public void theWatchdogStartsByDefaultAndReportsAMainThreadThatDoesNotAnswer() throws Exception {
        // Saved values give no start delay and a 1-second wait per check, so a blocked main thread
        // is reported about 1 second after start.
        SharedPreferncesManager.setString("anr_handler_delay_on_start", "0");
        SharedPreferncesManager.setString("anr_handler_time_to_check_duration", "1");
        startApp();
        Thread watchdog = watchdog();
        assertNotNull(watchdog);

        // the main thread (this test) does not run its looper meanwhile
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds, because the report comes from the watchdog thread while this
        // thread never lets the posted task run.
        while (FirebaseCrashlytics.getInstance().getRecordedExceptions().stream().noneMatch(e -> e.getMessage().startsWith("Main thread did not respond"))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(System.currentTimeMillis() < deadline);

        ANRhandler.stop();
        // stop interrupts the watchdog's sleep or wait, so the thread should be gone within the
        // 1-second join.
        watchdog.join(1000);
        assertFalse(watchdog.isAlive());
    }

    @Test
    public void remoteTypeZeroKeepsTheWatchdogOff() {
        SharedPreferncesManager.setString("anr_handler_type", "0");
        startApp();
        assertNull(watchdog());
    }

    private long memoryBossAnswersToATrim(boolean active) throws Exception {
        serveRemoteConfig("{\"is_memory_boss_active\": " + active + "}");
        Logger.setJavaLogFlagEnable(true);
        // TRIM_MEMORY_RUNNING_LOW is 10, the level the expected message carries. Logging is
        // switched on first because Logger writes nothing otherwise.
        startApp().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        return ShadowLog.getLogsForTag(Logger.MEMORY_USAGE).stream().filter(log -> log.msg.equals("onTrimMemory level [10]")).count();
    }

    @Test
    public void memoryBossListensWhenRemoteConfigSaysSo() throws Exception {
        assertEquals(1, memoryBossAnswersToATrim(true));
    }

    @Test
    public void memoryBossStaysAwayOtherwise() throws Exception {
        assertEquals(0, memoryBossAnswersToATrim(false));
    }

    @Test
    public void anOverSizeCacheIsEmptiedAndASmallOneKept() throws Exception {
        BubbleShooterOriginal activity = startApp();
        File small = new File(activity.getCacheDir(), "small");
        new RandomAccessFile(small, "rw").setLength(1024);
        DataCleaner.getInstance().checkCacheSize();
        assertTrue(small.exists());

        File big = new File(activity.getCacheDir(), "dir/big");
        big.getParentFile().mkdirs();
        // This file is exactly the limit and sits in a subfolder. With the 1024-byte file the
        // total is 10,486,784 bytes, which is over the strict limit, so everything goes, the
        // subfolder included.
        new RandomAccessFile(big, "rw").setLength(DataCleaner.MAX_CACHE_SIZE_BYTES);
        DataCleaner.getInstance().checkCacheSize();
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }
}

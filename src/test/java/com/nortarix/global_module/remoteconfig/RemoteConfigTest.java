/*
 * The tests serve or save remote values and start the game. Where post-fetch work is checked, they
 * let the looper idle 3.5 seconds before reading answers through RemoteConfigPlatformBridge and
 * the saved strings.
 */
package com.nortarix.global_module.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortarix.global_module.Logger;
import com.nortarix.global_module.utils.SharedPreferncesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J2: remote config is fetched at start, saved, and answered to the game. */
public class RemoteConfigTest extends AppTestCase {

    /**
     * Counts the "MemoryBoss is activated" lines under the memory_usage tag. The tests expect
     * exactly one, so a second activation would fail them.
     */
    private static long memoryBossActivations() {
        return ShadowLog.getLogsForTag(Logger.MEMORY_USAGE).stream()
                .filter(log -> "MemoryBoss is activated".equals(log.msg)).count();
    }

    @Test
    public void fetchedValuesAreSavedAndAnsweredAndThePostFetchActionsRunOnce() throws Exception {
        // One value is itself a JSON string. Its cap 5, cool 30 and timer 12 are what the three
        // out-of-moves getters below answer.
        serveRemoteConfig("{\"interstitial_cool_down\": 60, \"testparam\": 6, \"is_memory_boss_active\": true,"
                + " \"video_focused_oom_non_payers_abstract\": \"{\\\"out_of_moves_flow\\\":\\\"video_focused\\\",\\\"cap\\\":5,\\\"cool\\\":30,\\\"timer\\\":12}\"}");
        BubbleShooterOriginal.setJavaLogFlagEnable(true);
        startApp();
        idleFor(3500);

        // Fetched values are saved as strings, whatever their JSON type.
        assertEquals("60", SharedPreferncesManager.getString("interstitial_cool_down"));
        assertEquals("true", SharedPreferncesManager.getString("is_memory_boss_active"));
        assertEquals(60, RemoteConfigPlatformBridge.getInterstitialCoolDown());
        // The served testparam 6 is what getStartPresentMove answers.
        assertEquals(6, RemoteConfigPlatformBridge.getStartPresentMove());
        assertTrue(RemoteConfigPlatformBridge.getIsVideoFocusedOOMon());
        assertEquals(12, RemoteConfigPlatformBridge.getRoboOutMovesTimer());
        assertEquals(5, RemoteConfigPlatformBridge.getRoboOutMovesCap());
        assertEquals(30, RemoteConfigPlatformBridge.getInterAfterRVcooldown());
        assertEquals(1, memoryBossActivations());
    }

    @Test
    public void offlineTheSavedCopyAnswersThenTheDefault() {
        // No config is served here, so the answers come from these saved strings.
        SharedPreferncesManager.setString("interstitial_cool_down", "45");
        SharedPreferncesManager.setString("is_memory_boss_active", "true");
        BubbleShooterOriginal.setJavaLogFlagEnable(true);
        startApp();
        idleFor(3500);

        assertEquals(45, RemoteConfigPlatformBridge.getInterstitialCoolDown());
        // Keys with no saved copy fall back to defaults: 0 for the minimum level and 4 for the
        // start present move.
        assertEquals(0, RemoteConfigPlatformBridge.getMinimumLevelToShowInterstitialFrom());
        assertEquals(4, RemoteConfigPlatformBridge.getStartPresentMove());
        assertEquals(1, memoryBossActivations());
    }

    @Test
    public void aQaKeyOverridesOnlyWhileLoggingIsOn() throws Exception {
        // Each qa_ key is served beside its plain key, and while logging is on the qa value wins.
        serveRemoteConfig("{\"interstitial_cool_down\": 60, \"qa_interstitial_cool_down\": 30,"
                + " \"qa_push_notification_user_property_coins\": true}");
        BubbleShooterOriginal.setJavaLogFlagEnable(true);
        startApp();

        assertEquals(30, RemoteConfigPlatformBridge.getInterstitialCoolDown());
        assertEquals("ImageCoins", FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getUserProperty("Push"));
        BubbleShooterOriginal.setJavaLogFlagEnable(false);
        // With logging off again the same getter answers the plain 60, so the override is checked
        // on each call rather than fixed at start.
        assertEquals(60, RemoteConfigPlatformBridge.getInterstitialCoolDown());
    }
}

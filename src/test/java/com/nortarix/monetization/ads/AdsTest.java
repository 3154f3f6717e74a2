/*
 * Checks the ads module through a started app. It covers the stored EEA consent flag and its call
 * into the native game, and the finished callback that each ad show request ends in. It also
 * covers how the non-personalized choice is kept in prefs, a remote-config ad unit taking
 * precedence over the bundled resource, the pre-interstitial layer closing itself, and ad events
 * reaching analytics. Each test starts the app through AppTestCase.startApp. Most hold the native
 * callback queue so the calls meant for the game can be read back in order.
 */
package com.nortarix.monetization.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.widget.PopupWindow;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortarix.global_module.EAdType;
import com.nortarix.global_module.utils.SharedPreferncesManager;
import com.nortarix.monetization.ads.infrastructure.AdsUnitProvider;
import com.nortarix.monetization.ads.infrastructure.enums.AdEvents;
import com.nortarix.monetization.ads.infrastructure.enums.EMediators;
import com.nortarix.monetization.ads.infrastructure.interfaces.IAdInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J10: the ads module answers the native game and keeps the consent choices. */
public class AdsTest extends AppTestCase {

    @Test
    public void consentIsSavedAndReachesTheGameAndEveryShowEndsInItsFinishedCallback() {
        BubbleShooterOriginal activity = startApp();
        // By the time startApp returns, start has already stored the EEA flag as true.
        assertTrue(SharedPreferncesManager.getBool(AdsModule.KEY_TAG_FOR_IS_LOCATION_IN_EAA, false));
        // setUserInEea is the only call during start that went straight to the native game instead
        // of through the callback queue. run() records the message of its UnsatisfiedLinkError.
        assertEquals(Collections.singletonList("'void com.nortarix.monetization.ads.AdsModule.setUserInEea(boolean)'"), directNativeCalls);
        // Consent lookups must use the device's real geography, not a debug one.
        assertEquals("the real location stays in use", DebugGeography.DEBUG_GEOGRAPHY_DISABLED,
                ConsentInformation.getInstance(activity).debugGeographyForTest());

        // From here on, callbacks wait in the queue, so the four shows below can be checked by
        // what they queued.
        holdNativeCallbacks();
        AdsModule.showVideo("shop");
        AdsModule.showFullScreenAdPopup();
        AdsModule.showExitFullScreenAdPopup(false);
        AdsModule.moreGamesClicked();
        // Advancing 200 ms lets delayed finishes run. The expected list follows the call order:
        // the "shop" video reports true, and each of the other three ends in callBackAdFinished().
        idleFor(200);
        assertEquals(Arrays.asList("callBackVideoFinished(shop, true)", "callBackAdFinished()", "callBackAdFinished()", "callBackAdFinished()"),
                heldNativeCallbacks());
        // With no video loaded, the module reports none, and the exit popup asked with false
        // leaves the activity open.
        assertFalse(AdsModule.hasVideoAd());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theNonPersonalizedChoiceIsKeptUntilChanged() {
        startApp();
        AdsModule module = AdsModule.getInstance();
        SharedPreferences prefs = AdsModule.sBridge.getSharedPreferncesInstance();
        // -1 means no choice has been made yet.
        assertEquals(-1, module.getUserUseNonPersonalizedAds());

        // true makes the answers 1 for non-personalized and 0 for personalized, and stores true
        // under KEY_TAG_FOR_CHILDREN.
        AdsModule.setUseNonPersonalizedAds(true);
        assertEquals(1, module.getUserUseNonPersonalizedAds());
        assertEquals(0, module.getUserUsePersonalizedAds());
        assertTrue(prefs.getBoolean(AdsModule.KEY_TAG_FOR_CHILDREN, false));

        // false swaps both answers and removes the key altogether rather than storing false.
        AdsModule.setUseNonPersonalizedAds(false);
        assertEquals(0, module.getUserUseNonPersonalizedAds());
        assertEquals(1, module.getUserUsePersonalizedAds());
        assertFalse(prefs.contains(AdsModule.KEY_TAG_FOR_CHILDREN));

        // Wrapped in run in case the call reaches the native game directly. The default of true
        // makes a missing key fail the check.
        run(() -> AdsModule.setLocationToEEA(false));
        assertFalse(prefs.getBoolean(AdsModule.KEY_TAG_FOR_IS_LOCATION_IN_EAA, true));
    }

    @Test
    public void aRemoteAdUnitWinsOverTheBundledOne() throws Exception {
        // Must be served before startApp so the start-up fetch reads it.
        serveRemoteConfig("{\"admob_banner_unit_id\": \"ca-app-pub-1/remote\"}");
        BubbleShooterOriginal activity = startApp();

        assertEquals("ca-app-pub-1/remote", AdsUnitProvider.getAdUnit(activity, EAdType.BANNER, EMediators.ADMOB));
        // The interstitial has no remote value, so the string resource is used.
        assertEquals(activity.getString(vulcan.pop.bubble.R.string.admob_interstitial_ad_unit_id),
                AdsUnitProvider.getAdUnit(activity, EAdType.INTERSTITIAL, EMediators.ADMOB));
        assertNull(AdsUnitProvider.getAdUnit(activity, EAdType.BANNER, EMediators.IRONSOURCE));
    }

    @Test
    public void thePreInterstitialLayerGoesAwayWhenTheAdDoesNotShow() {
        BubbleShooterOriginal activity = startApp();
        holdNativeCallbacks();
        // A dynamic proxy that answers false to isShowing and null to every other method, so the
        // ad never appears on screen.
        IAdInterface notShowing = (IAdInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAdInterface.class}, (proxy, method, args) -> method.getName().equals("isShowing") ? false : null);

        AdsModule.getInstance().getPreInterstitialPreLayer().showPreInterstitial(activity.mActivityContentView, notShowing, activity, AdsModule.getInstance());
        PopupWindow layer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(layer.isShowing());
        // After 2000 ms the layer must have closed on its own and told the game once that the ad
        // finished.
        idleFor(2000);
        assertFalse(layer.isShowing());
        assertEquals(Collections.singletonList("callBackAdFinished()"), heldNativeCallbacks());
    }

    @Test
    public void adEventsReachAnalyticsWithTheirPlacement() {
        BubbleShooterOriginal activity = startApp();
        FireBaseAnalytics.reportFireBaseRegularAdEvent(EAdType.BANNER, AdEvents.BANNER_TAP, activity);
        idle();

        // The last logged event is the banner tap. Its placement parameter is read under the key
        // spelled "Placment".
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        Pair<String, Bundle> last = events.get(events.size() - 1);
        assertEquals("banner_tap", last.first);
        assertEquals("banner", last.second.getString("Placment"));
    }
}

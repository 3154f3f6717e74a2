/*
 * Checks the pages the native game opens for rating, privacy and terms, the finished callbacks of
 * the in-app review flow, and how the app decides that Play Games is installed. Opened pages are
 * read as ACTION_VIEW intents started on the activity.
 */
package vulcan.pop.bubble.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.google.android.play.core.review.ReviewManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.Collections;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.main.BubbleShooterOriginal;
import vulcan.pop.bubble.outsource.gamecenter.GameCenter;

/** J8: the store, review and policy links the native game opens. */
public class RateUsControllerTest extends AppTestCase {

    @Test
    public void rateUsPrivacyAndTermsOpenTheirPages() {
        BubbleShooterOriginal activity = startApp();

        RateUsController.rateUsClicked();
        assertEquals("market://details?id=vulcan.pop.bubble", openedPage(activity));
        // Both rate-us entry points are expected to open the same store page.
        BubbleShooterOriginal.rateUsClicked();
        assertEquals("market://details?id=vulcan.pop.bubble", openedPage(activity));
        BubbleShooterOriginal.privacyAndPolicyClicked();
        assertEquals("http://www.studio-site.example/privacy-policy/", openedPage(activity));
        BubbleShooterOriginal.termsAndConditionsClicked();
        assertEquals("https://www.studio-site.example/terms-and-conditions/", openedPage(activity));
    }

    @Test
    public void theReviewFlowEndsInTheFinishedCallbackOfItsCaller() {
        startApp();
        holdNativeCallbacks();

        RateUsController.nativeRateUsInit(true);
        // true ends in the FromClassic callback and false in the plain one, in call order.
        RateUsController.nativeRateUsInit(false);
        idleFor(3000);

        assertEquals(Arrays.asList("callBackNativeRateUsFinishedFromClassic()", "callBackNativeRateUsFinished()"), heldNativeCallbacks());
    }

    @Test
    public void aReviewRequestAnsweredAfterTheTimeoutIsReportedOnce() {
        startApp();
        holdNativeCallbacks();
        // The fake answers only after 3000 ms, so idling 5000 ms lets both the app's timeout and
        // the late answer happen, yet only one finished callback is expected.
        ReviewManager.answerRequestsAfterForTest(3000);

        RateUsController.nativeRateUsInit(true);
        idleFor(5000);

        assertEquals(Collections.singletonList("callBackNativeRateUsFinishedFromClassic()"), heldNativeCallbacks());
    }

    @Test
    public void playGamesCountsAsInstalledOnlyWithALaunchIntent() {
        startApp();
        String playGames = "com.google.android.play.games";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = playGames;
        packages.installPackage(info);
        // An installed package without a launcher activity is not counted.
        assertFalse(GameCenter.isGooglePlayGamesInstalled());

        ComponentName main = new ComponentName(playGames, playGames + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN and LAUNCHER filter gives the package a launch intent.
        packages.addIntentFilterForActivity(main, launcher);
        assertTrue(GameCenter.isGooglePlayGamesInstalled());
    }

    private String openedPage(BubbleShooterOriginal activity) {
        idle();
        // Takes the next started activity, so each call reads the page opened since the previous
        // call.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        return page.getDataString();
    }
}

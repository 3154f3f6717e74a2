/*
 * Checks that leaderboard and achievement requests made while signed out are kept and then carried
 * out once sign-in completes, using fake Google sign-in and games clients. Tests start the app and
 * queue achievement work through GameCenter or the Platform API. They then drive the delayed
 * sign-in screen with finishSignIn and inspect the fake achievements client and the activities
 * started for a result.
 */
package vulcan.pop.bubble.outsource.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.AchievementsClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import vulcan.pop.bubble.AppTestCase;
import vulcan.pop.bubble.api.Platform;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/** J3: leaderboards and achievements through GameCenter and Platform. */
public class GameCenterTest extends AppTestCase {

    private static final int SIGN_IN = 9001;
    private static final int ACHIEVEMENTS_UI = 9003;
    private static final String STEPS = "achievement_steps";

    /**
     * Fake account given to the sign-in fake, and the key for reading that player's achievements
     * client.
     */
    private final GoogleSignInAccount player = new GoogleSignInAccount("player-1", "player@example.com");
    private BubbleShooterOriginal activity;

    @Test
    public void offlineUnlocksAndIncrementsReachTheGamesClientWhenSignInForTheAchievementsShowSucceeds() {
        activity = startApp();
        // Scores 5, 7 and 10 are submitted; only the level 5 and level 10 achievements are
        // expected, so 7 unlocks nothing.
        GameCenter.submitScoreForAchievePuzzle(5);
        GameCenter.submitScoreForAchievePuzzle(7);
        GameCenter.submitScoreForAchievePuzzle(10);
        Platform.getApiInstance().getAchievementsApi().increment(STEPS, 3);

        GameCenter.showAchievements();
        idle();
        assertNull("the sign-in screen waits 4000 ms", shadowOf(activity).getNextStartedActivityForResult());
        finishSignIn(player);

        AchievementsClient client = Games.getAchievementsClient(activity, player);
        // Set equality ignores order, so this checks only which achievements arrived.
        assertEquals(new LinkedHashSet<>(Arrays.asList("achievement_win_level_5", "achievement_win_level_10")), client.getUnlocked());
        assertEquals(Collections.singletonMap(STEPS, 3), client.getIncrements());
        // After sign-in, the pending show opens the achievements screen.
        assertEquals(ACHIEVEMENTS_UI, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void stepsSentOnSignInAreNotSentAgainWithLaterOfflineSteps() {
        activity = startApp();
        Platform.getApiInstance().getAchievementsApi().increment(STEPS, 2);
        GameCenter.showAchievements();
        finishSignIn(player);

        GoogleSignIn.signOutForTest();
        // Three more steps are stored while signed out; the total of 5 expected below means the
        // first 2 were not sent twice, which would give 7.
        Platform.getApiInstance().getAchievementsApi().increment(STEPS, 3);
        GameCenter.showAchievements();
        finishSignIn(player);

        assertEquals(Collections.singletonMap(STEPS, 5), Games.getAchievementsClient(activity, player).getIncrements());
    }

    @Test
    public void aFailedSignInDropsThePendingLeaderboardShow() {
        activity = startApp();
        GameCenter.showLevelsLeaderBoard();
        // A null account makes the sign-in fail, and the pending leaderboard request must be
        // dropped.
        finishSignIn(null);

        // This later sign-in succeeds but has no request left to replay.
        Platform.getApiInstance().signIn();
        finishSignIn(player);

        assertNull("no leaderboard opens", shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aSilentSignInThatAsksTheServerIsAwaitedAndStepsStoredWithoutAClientWaitForIt() {
        activity = startApp();
        Platform.getApiInstance().getAchievementsApi().increment(STEPS, 2);
        // Posted while no one is signed in, so the 2 steps are only stored.
        Platform.getApiInstance().getAchievementsApi().postPendingData();
        GoogleSignIn.signInForTest(player);
        // Two hours on, the silent sign-in has to renew the account; the isExpired check below
        // confirms that it did.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));

        Platform.getApiInstance().silentSignIn();
        // 4000 ms covers the delay before a sign-in screen would open, so its absence below means
        // something.
        idleFor(4000);

        assertNull("no sign-in screen opens", shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(player.isExpired());
        assertEquals(Collections.singletonMap(STEPS, 2), Games.getAchievementsClient(activity, player).getIncrements());
    }

    /** Lets the sign-in screen open, then answers it: signed in as the account, or failed with none. */
    private void finishSignIn(GoogleSignInAccount account) {
        // Waits out the 4000 ms delay before the sign-in screen starts.
        idleFor(4000);
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SIGN_IN, signIn.requestCode);
        if (account != null) {
            // Success comes only from the account signed in on the fake; the result is RESULT_OK
            // either way, so a null account fails only because no one is signed in.
            GoogleSignIn.signInForTest(account);
        }
        run(() -> shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()));
        idle();
    }
}

/*
 * A static bridge from game code to the platform's leaderboards and achievements APIs. Each active
 * method posts a lambda to the UI thread of BubbleShooterOriginal._activity. When it runs, the
 * lambda turns a string resource into the leaderboard or achievement id and calls the API object
 * from Platform.getApiInstance(). All calls depend on that shared static activity being set first.
 * The three leaderboard fields hold the same resource, so the classic, puzzle and levels methods
 * all show or submit to one board.
 */
package vulcan.pop.bubble.outsource.gamecenter;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.nortarix.global_module.Logger;

import vulcan.pop.bubble.R;
import vulcan.pop.bubble.api.Platform;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

public class GameCenter {
    /**
     * These hold resource ids, not the ids themselves; getString resolves them inside each posted
     * lambda. All three are the same resource, so changing one field is the only way to split the
     * modes onto separate boards.
     */
    private static int classicLeaderBoardId = R.string.leaderboard_highest_level;
    private static int puzzleLeaderBoardId = R.string.leaderboard_highest_level;
    private static int LevelsLeaderBoardId = R.string.leaderboard_highest_level;

    public static void submitAchievement(int ach){
        ;
    }

    public static void showClassicLeaderBoard(){
        // The lookup and the API call run later on the UI thread, after this method has returned,
        // so the caller gets no result or error. The activity is read twice: once to post and
        // again when the lambda runs.
        BubbleShooterOriginal._activity.runOnUiThread(() -> Platform.getApiInstance().getLeaderboardsApi().showLeaderboards(BubbleShooterOriginal._activity.getResources().getString(classicLeaderBoardId)));
    }
    public static void showPuzzleLeaderBoard(){
        BubbleShooterOriginal._activity.runOnUiThread(() -> Platform.getApiInstance().getLeaderboardsApi().showLeaderboards(BubbleShooterOriginal._activity.getResources().getString(puzzleLeaderBoardId)));
    }
    public static void showLevelsLeaderBoard(){
        // Same flow as the classic board, using the levels field.
        BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getLeaderboardsApi().showLeaderboards(BubbleShooterOriginal._activity.getResources().getString(LevelsLeaderBoardId)));
    }
    public static void showAchievements(){
        // Opens the platform's general achievements screen; no id is needed.
        BubbleShooterOriginal._activity.runOnUiThread(() -> Platform.getApiInstance().getAchievementsApi().showAchievements());
    }
    public static void SubmitScoreForAchieve(int score){
        ;
    }
    public static void submitScoreClassic (int score){
        // The score is captured by the lambda and passed on unchanged; the int is effectively
        // final, so the value at call time is what gets submitted.
        BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getLeaderboardsApi().submitScore(BubbleShooterOriginal._activity.getResources().getString(classicLeaderBoardId),score));
    }
    public static void submitScoreLevels (int score){
        // Same as the classic submit but targets the levels field, which currently resolves to the
        // same board.
        BubbleShooterOriginal._activity.runOnUiThread(() -> Platform.getApiInstance().getLeaderboardsApi().submitScore(BubbleShooterOriginal._activity.getResources().getString(LevelsLeaderBoardId),score));
    }
    public static void submitScorePuzzle (int score){
        // Same as the classic submit but targets the puzzle field.
        BubbleShooterOriginal._activity.runOnUiThread(() -> Platform.getApiInstance().getLeaderboardsApi().submitScore(BubbleShooterOriginal._activity.getResources().getString(puzzleLeaderBoardId),score));
    }
    public static void increaseAchieve (int achiev){
        ;
    }

    /**
     * Treats Play Games as installed when the package manager returns a launch intent for its
     * package; null means no launchable activity was found for it.
     */
    public static boolean isGooglePlayGamesInstalled() {
        final String playGamesPackageName = "com.google.android.play.games";

        final PackageManager pm = BubbleShooterOriginal._activity.getPackageManager();
        final Intent i = pm.getLaunchIntentForPackage(playGamesPackageName);

        // The boolean is logged on either branch before returning, so each check leaves one log
        // line.
        boolean isInstalled = i != null;

        if (isInstalled)
            Logger.logmsg("isGooglePlayGamesInstalled", "isGooglePlayGamesInstalled = true");
        else
            Logger.logmsg("isGooglePlayGamesInstalled", "isGooglePlayGamesInstalled = false");

        return isInstalled;
    }

    /**
     * Unlocks at most one achievement, and only when the level equals a milestone exactly: 5, 10,
     * 20, 40, 60, 80, then every 50 from 100 to 600. For example, level 150 unlocks
     * achievement_win_level_150, while level 45 or 601 matches no case and does nothing. Because
     * the match is exact, a level that jumps past a milestone does not unlock it through this
     * method.
     */
    public static void submitScoreForAchievePuzzle (int level) {

        // Each case posts its own UI-thread lambda and then breaks, so one call never unlocks two
        // milestones.
        switch (level){
            case 5:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_5)));
                break;
            case 10:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_10)));
                break;
            case 20:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_20)));
                break;
            case 40:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_40)));
                break;
            case 60:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_60)));
                break;
            case 80:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_80)));
                break;
            case 100:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_100)));
                break;
            case 150:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_150)));
                break;
            case 200:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_200)));
                break;
            case 250:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_250)));
                break;
            case 300:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_300)));
                break;
            case 350:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_350)));
                break;
            case 400:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_400)));
                break;
            case 450:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_450)));
                break;
            case 500:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_500)));
                break;
            case 550:
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_550)));
                break;
            case 600:
                // 600 is the highest milestone; any later level falls through the switch with no
                // effect.
                BubbleShooterOriginal._activity.runOnUiThread(() ->Platform.getApiInstance().getAchievementsApi().unlock(BubbleShooterOriginal._activity.getResources().getString(R.string.achievement_win_level_600)));
                break;
        }

    }
}

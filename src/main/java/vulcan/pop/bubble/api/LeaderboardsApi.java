/*
 * Leaderboard operations plus the pending-show hooks that AbstractPlatformApi uses after sign-in.
 */
package vulcan.pop.bubble.api;

public interface LeaderboardsApi {
    void submitScore(String leaderboardId, long score);
    void showLeaderboards(String leaderboardId);
    void processPendingActions();
    boolean getIsLeaderboardshowPending();
    void resetPendingActions();
}

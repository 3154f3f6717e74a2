/*
 * Signed-in leaderboard backend, obtained per call through AbstractLeaderboardsApi.getClient.
 */
package vulcan.pop.bubble.api;

public interface LeaderboardsClientApi {
    void submitScore(String leaderboardId, long score);
    void showLeaderboards(String leaderboardId);
}

/*
 * Signed-in backend calls, obtained per use through AbstractAchievementsApi.getClient.
 */
package vulcan.pop.bubble.api;

public interface AchievementsClientApi {
    void unlock(String achievementId);
    void increment(String achievementId, int steps);
    void showAchievements();
}

/*
 * Achievement operations the game calls, plus the pending-action hooks that AbstractPlatformApi
 * drives after sign-in.
 */
package vulcan.pop.bubble.api;

public interface AchievementsApi {
    void unlock(String achievementId);
    void increment(String achievementId, int steps);
    void showAchievements();
    void processPendingActions();
    void resetPendingActions();
    boolean getIsAchievementShowPending();
    void postPendingData();
}

/*
 * Routes achievement unlocks, increments and the achievements screen to a client from getClient.
 * When getClient returns null, unlocks and increments are kept in default shared preferences, and
 * a screen request asks Platform to sign in. postPendingData sends the stored work once a client
 * exists. A screen request that started a sign-in is held in a flag and replayed through
 * processPendingActions.
 */
package vulcan.pop.bubble.api;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nortarix.crosspromotion.CrossPromotion;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractAchievementsApi implements AchievementsApi {

    /**
     * Set only when showAchievements had to start a sign-in; cleared by resetPendingActions or
     * just before the deferred show runs.
     */
    private boolean _isAchievementShowPending;

    @Override
    public void unlock(String achievementId) {
        AchievementsClientApi client = getClient();
        if (client != null) {
            client.unlock(achievementId);
        } else {
            // With no client, the id joins the "pubAch" set, so unlocking the same id twice stores
            // it once.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                    Platform.getApiInstance().getActivity());
            // Copy the stored set so the change is detected and written out
            Set<String> achievements = new HashSet<>(sp.getStringSet("pubAch", new HashSet<>()));
            achievements.add(achievementId);
            SharedPreferences.Editor editor = sp.edit();
            editor.putStringSet("pubAch", achievements);
            editor.commit();
        }
    }

    @Override
    public void increment(String achievementId, int steps) {
        AchievementsClientApi client = getClient();
        if (client != null) {
            client.increment(achievementId, steps);
        } else {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                    Platform.getApiInstance().getActivity());
            // Copy the stored set so the change is detected and written out
            Set<String> achievements = new HashSet<>(sp.getStringSet("pubAchInc", new HashSet<String>()));
            achievements.add(achievementId);
            // Pending increments are summed under the achievement id itself as the preference key:
            // increment("a", 2) then increment("a", 3) leaves "a" in "pubAchInc" and 5 stored
            // under "a".
            int count = sp.getInt(achievementId, 0);

            SharedPreferences.Editor editor = sp.edit();
            editor.putStringSet("pubAchInc", achievements);
            editor.putInt(achievementId, count + steps);
            editor.commit();
        }
    }

    @Override
    public void processPendingActions() {
        // Stored data goes out before any deferred screen is shown; each step fetches its own
        // client.
        postPendingData();

        showPendingAchievementsIntent();
    }

    @Override
    public void resetPendingActions() {
        _isAchievementShowPending = false;
    }

    @Override
    public void showAchievements() {
        showAchievements(true);
    }

    /**
     * signIn is false on the replay after sign-in, so a client that is still missing ends the
     * request quietly instead of starting another sign-in.
     */
    private void showAchievements(boolean signIn) {
        AchievementsClientApi client = getClient();
        if (client != null) {

            CrossPromotion.nativeOpened();

            client.showAchievements();
        } else if (signIn) {
            _isAchievementShowPending = true;
            Platform.getApiInstance().signIn();
        }
    }

    @Override
    public boolean getIsAchievementShowPending() {
        return _isAchievementShowPending;
    }

    private void showPendingAchievementsIntent() {
        if (_isAchievementShowPending) {
            // Cleared before showing so the flag cannot fire twice.
            _isAchievementShowPending = false;
            showAchievements(false);
        }
    }

    /**
     * Replays stored unlocks, then each stored increment with its summed count, clearing that
     * count. Then both sets are written back empty. Without a client, everything stays stored.
     */
    @Override
    public void postPendingData() {
        AchievementsClientApi client = getClient();
        if (client == null) {
            return;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                Platform.getApiInstance().getActivity());
        Set<String> achievements = sp.getStringSet("pubAch", new HashSet<String>());

        for (String achId : achievements) {
            client.unlock(achId);
        }

        achievements = sp.getStringSet("pubAchInc", new HashSet<String>());

        SharedPreferences.Editor editor = sp.edit();
        for (String achId : achievements) {
            // For the example above this calls increment("a", 5) and queues removal of the "a"
            // count key in the same editor.
            int count = sp.getInt(achId, 0);
            client.increment(achId, count);
            editor.remove(achId);
        }


        // One new empty set serves both keys; the single commit writes the key removals and the
        // emptied sets together.
        Set<String> empty = new HashSet<String>();
        editor.putStringSet("pubAch", empty);
        editor.putStringSet("pubAchInc", empty);
        editor.commit();
    }

    /**
     * Null means no signed-in client; every operation above branches on it.
     */
    protected abstract AchievementsClientApi getClient();
}

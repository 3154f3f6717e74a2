/*
 * Stand-in for Google Play services' AchievementsClient (com.google.android.gms.games), written for
 * this project: keeps and logs the unlocks and increment steps sent for its account.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AchievementsClient {

    private static final String TAG = "AchievementsClient";
    /** Action of the achievements screen's intent. */
    private static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private final GoogleSignInAccount mAccount;
    private final PlayerRecord mRecord;

    AchievementsClient(GoogleSignInAccount account, PlayerRecord record) {
        mAccount = account;
        mRecord = record;
    }

    public void unlock(String achievementId) {
        mRecord.unlock(achievementId);
        Log.i(TAG, mAccount + " unlocked " + achievementId);
    }

    public void increment(String achievementId, int steps) {
        int total = mRecord.increment(achievementId, steps);
        Log.i(TAG, mAccount + " incremented " + achievementId + " by " + steps + " to " + total);
    }

    public Task<Intent> getAchievementsIntent() {
        TaskCompletionSource<Intent> source = new TaskCompletionSource<>();
        source.setResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
        return source.getTask();
    }

    /** For tests: the achievements unlocked for this account, in the order sent. */
    public Set<String> getUnlocked() {
        synchronized (mRecord) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(mRecord.unlocked));
        }
    }

    /** For tests: achievement id to the total steps sent for this account. */
    public Map<String, Integer> getIncrements() {
        synchronized (mRecord) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(mRecord.increments));
        }
    }
}

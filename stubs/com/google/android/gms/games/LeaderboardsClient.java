/*
 * Stand-in for Google Play services' LeaderboardsClient (com.google.android.gms.games), written for
 * this project: keeps and logs the scores sent for its account.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardsClient {

    private static final String TAG = "LeaderboardsClient";
    /** Action of the leaderboard screen's intent; the extra names the leaderboard shown. */
    private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    private static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

    private final GoogleSignInAccount mAccount;
    private final PlayerRecord mRecord;

    LeaderboardsClient(GoogleSignInAccount account, PlayerRecord record) {
        mAccount = account;
        mRecord = record;
    }

    public void submitScore(String leaderboardId, long score) {
        mRecord.submitScore(leaderboardId, score);
        Log.i(TAG, mAccount + " submitted " + score + " to " + leaderboardId);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        TaskCompletionSource<Intent> source = new TaskCompletionSource<>();
        source.setResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
        return source.getTask();
    }

    /** For tests: leaderboard id to the scores sent for this account, in the order sent. */
    public Map<String, List<Long>> getScores() {
        synchronized (mRecord) {
            Map<String, List<Long>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, List<Long>> entry : mRecord.scores.entrySet()) {
                copy.put(entry.getKey(), Collections.unmodifiableList(new ArrayList<>(entry.getValue())));
            }
            return Collections.unmodifiableMap(copy);
        }
    }
}

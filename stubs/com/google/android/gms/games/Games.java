/*
 * Stand-in for Google Play services' Games (com.google.android.gms.games), written for this
 * project: hands out games clients that keep what they are sent per signed-in account.
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;
import java.util.WeakHashMap;

public final class Games {

    private static final Map<GoogleSignInAccount, PlayerRecord> sRecords = new WeakHashMap<>();

    private Games() {
    }

    /**
     * This stub ignores the activity, as do the two getters below, while the real Games ties each
     * client to it.
     */
    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(account, recordFor(account));
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(account, recordFor(account));
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient(account, recordFor(account));
    }

    private static synchronized PlayerRecord recordFor(GoogleSignInAccount account) {
        PlayerRecord record = sRecords.get(account);
        if (record == null) {
            record = new PlayerRecord();
            sRecords.put(account, record);
        }
        return record;
    }
}

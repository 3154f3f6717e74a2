/*
 * Part of the stand-in for Google Play services' games API, written for this project: what the
 * games clients were sent for one signed-in account.
 */
package com.google.android.gms.games;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PlayerRecord {

    final Set<String> unlocked = new LinkedHashSet<>();
    final Map<String, Integer> increments = new LinkedHashMap<>();
    final Map<String, List<Long>> scores = new LinkedHashMap<>();
    View viewForPopups;

    synchronized void unlock(String achievementId) {
        unlocked.add(achievementId);
    }

    synchronized int increment(String achievementId, int steps) {
        Integer total = increments.get(achievementId);
        int newTotal = (total == null ? 0 : total) + steps;
        increments.put(achievementId, newTotal);
        return newTotal;
    }

    synchronized void submitScore(String leaderboardId, long score) {
        List<Long> sent = scores.get(leaderboardId);
        if (sent == null) {
            sent = new ArrayList<>();
            scores.put(leaderboardId, sent);
        }
        sent.add(score);
    }
}

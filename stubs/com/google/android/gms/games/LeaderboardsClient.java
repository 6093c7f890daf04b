/*
 * Stand-in for Play Games' leaderboards client: the best score of each leaderboard is kept in the
 * app's SharedPreferences, and the leaderboard screen is an intent naming the leaderboard.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    private final SharedPreferences bestScores;

    LeaderboardsClient(Context context) {
        bestScores = context.getSharedPreferences("games_leaderboards", Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        if (!bestScores.contains(leaderboardId) || score > bestScores.getLong(leaderboardId, 0)) {
            bestScores.edit().putLong(leaderboardId, score).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                .putExtra("leaderboard_id", leaderboardId));
    }
}

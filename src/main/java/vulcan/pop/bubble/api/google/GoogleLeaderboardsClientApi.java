/*
 * Passes score submission straight to the Play Games LeaderboardsClient. showLeaderboards fetches
 * the intent for one leaderboard id asynchronously before starting it.
 */
package vulcan.pop.bubble.api.google;

import android.content.Intent;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnSuccessListener;

import vulcan.pop.bubble.api.LeaderboardsClientApi;
import vulcan.pop.bubble.api.Platform;
import vulcan.pop.bubble.api.PlatformRequestCode;

public class GoogleLeaderboardsClientApi implements LeaderboardsClientApi {

    private final LeaderboardsClient _leaderboardsClient;

    public GoogleLeaderboardsClientApi(final LeaderboardsClient leaderboardsClient) {
        _leaderboardsClient = leaderboardsClient;
    }

    @Override
    public void submitScore(String leaderboardId, long score) {
        _leaderboardsClient.submitScore(leaderboardId, score);
    }

    @Override
    public void showLeaderboards(String leaderboardId) {
        // Only a success listener is attached: on success the screen starts with LEADERBOARD_UI as
        // the request code, and a failed fetch shows nothing.
        _leaderboardsClient.getLeaderboardIntent(leaderboardId)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // The activity comes from Platform at callback time, not from when this
                        // wrapper was built.
                        Platform.getApiInstance().getActivity().startActivityForResult(intent,
                                PlatformRequestCode.LEADERBOARD_UI.getId());
                    }
                });
    }
}

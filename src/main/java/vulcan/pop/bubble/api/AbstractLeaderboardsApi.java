/*
 * Sends scores and leaderboard screens to a client from getClient. Without a client, scores are
 * dropped, while a screen request starts a sign-in and keeps the leaderboard id for
 * processPendingActions to replay.
 */
package vulcan.pop.bubble.api;

import com.nortarix.crosspromotion.CrossPromotion;

public abstract class AbstractLeaderboardsApi implements LeaderboardsApi {

    private boolean _isLeaderboardshowPending;
    /**
     * Id of the leaderboard waiting for sign-in; cleared together with the flag on reset.
     */
    private String _pendingLeaderboardsId;

    @Override
    public void submitScore(String leaderboardId, long score) {
        LeaderboardsClientApi client = getClient();
        if (client != null) {
            client.submitScore(leaderboardId, score);
        }
    }

    @Override
    public void showLeaderboards(String leaderboardId) {
        showLeaderboards(leaderboardId, true);
    }

    @Override
    public void processPendingActions() {
        if (_isLeaderboardshowPending) {
            // The flag is cleared before the replay, which passes signIn false so a client that is
            // still missing cannot loop into another sign-in.
            _isLeaderboardshowPending = false;
            showLeaderboards(_pendingLeaderboardsId, false);
        }
    }

    @Override
    public boolean getIsLeaderboardshowPending() {
        return _isLeaderboardshowPending;
    }

    @Override
    public void resetPendingActions() {
        _isLeaderboardshowPending = false;
        _pendingLeaderboardsId = null;
    }

    private void showLeaderboards(String leaderboardId, boolean signIn) {
        LeaderboardsClientApi client = getClient();
        if (client != null) {

            CrossPromotion.nativeOpened();

            client.showLeaderboards(leaderboardId);
        } else if (signIn) {
            _isLeaderboardshowPending = true;
            // Only the latest request is kept; a second call before sign-in finishes overwrites
            // the id.
            _pendingLeaderboardsId = leaderboardId;
            Platform.getApiInstance().signIn();
        }
    }

    protected abstract LeaderboardsClientApi getClient();
}

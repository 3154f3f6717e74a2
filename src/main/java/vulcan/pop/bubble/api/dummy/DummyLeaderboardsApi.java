/*
 * With getClient always null, scores are dropped, and each showLeaderboards call records its id
 * and asks Platform to sign in.
 */
package vulcan.pop.bubble.api.dummy;

import vulcan.pop.bubble.api.AbstractLeaderboardsApi;
import vulcan.pop.bubble.api.LeaderboardsClientApi;

public class DummyLeaderboardsApi extends AbstractLeaderboardsApi {

    public DummyLeaderboardsApi() {

    }

    @Override
    protected LeaderboardsClientApi getClient() {
        return null;
    }
}

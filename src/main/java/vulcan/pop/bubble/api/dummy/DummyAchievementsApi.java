/*
 * With getClient always null, unlock and increment only store to preferences and postPendingData
 * never sends anything.
 */
package vulcan.pop.bubble.api.dummy;

import vulcan.pop.bubble.api.AbstractAchievementsApi;
import vulcan.pop.bubble.api.AchievementsClientApi;

public class DummyAchievementsApi extends AbstractAchievementsApi {

    public DummyAchievementsApi() {

    }

    @Override
    protected AchievementsClientApi getClient() {
        return null;
    }
}

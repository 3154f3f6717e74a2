/*
 * Sign-in entry points plus access to the activity and feature APIs; interactive sign-in reports
 * back through onActivityResult.
 */
package vulcan.pop.bubble.api;

import android.app.Activity;
import android.content.Intent;

public interface PlatformApi {

    void silentSignIn();
    void signIn();
    AchievementsApi getAchievementsApi();
    LeaderboardsApi getLeaderboardsApi();
    void onActivityResult(final int requestCode, final int resultCode, final Intent data);
    Activity getActivity();
}

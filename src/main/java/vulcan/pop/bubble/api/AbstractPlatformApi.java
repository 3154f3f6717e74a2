/*
 * Holds the activity and the two feature APIs, and turns activity results into sign-in outcomes.
 * onActivityResult moves to the UI thread and, for the sign-in request code only, calls the
 * subclass's onSignInResult. In GooglePlatformApi that call ends in onSignInSuccess or
 * onSignInFailure, which replay or drop the pending work held by the feature APIs.
 */
package vulcan.pop.bubble.api;

import android.app.Activity;
import android.content.Intent;

import com.nortarix.global_module.Logger;

public abstract class AbstractPlatformApi implements PlatformApi {

    protected final Activity _activity;
    protected final LeaderboardsApi _leaderboardsApi;
    protected final AchievementsApi _achievementsApi;

    public AbstractPlatformApi(Activity activity, LeaderboardsApi leaderboardsApi, AchievementsApi achievementsApi) {
        _activity = activity;
        _leaderboardsApi = leaderboardsApi;
        _achievementsApi = achievementsApi;
    }

    @Override
    public AchievementsApi getAchievementsApi() {
        return _achievementsApi;
    }

    @Override
    public LeaderboardsApi getLeaderboardsApi() {
        return _leaderboardsApi;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        Logger.logmsg("GeneralAllMsg", "resultCode code [%d]", requestCode);
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Results for LEADERBOARD_UI and ACHIEVEMENTS_UI do not match and are ignored
                // here.
                if (requestCode == PlatformRequestCode.SIGN_IN.getId()) {
                    Logger.logmsg("GeneralAllMsg", "platform api handling request code [%d]",
                            requestCode);


                    onSignInResult(resultCode, data);
                }
            }
        });
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    protected void onSignInSuccess() {
        Logger.logmsg("GeneralAllMsg", "platform API onSignInSuccess");
        // Only one branch runs. A pending achievements screen comes first, and its
        // processPendingActions also posts stored achievement data. Next is a pending leaderboard.
        // With neither, stored achievement data is just posted.
        if (_achievementsApi.getIsAchievementShowPending()) {
            _achievementsApi.processPendingActions();
        }
        else if (_leaderboardsApi.getIsLeaderboardshowPending()) {
            _leaderboardsApi.processPendingActions();
        }
        else {
            _achievementsApi.postPendingData();
        }
    }

    protected void onSignInFailure(String reason) {
        Logger.logmsg("GeneralAllMsg", "platform API failed. Reason is [%s]", reason);

        // Both pending flags are cleared so that a later successful sign-in does not open a screen
        // requested before this failure.
        _achievementsApi.resetPendingActions();
        _leaderboardsApi.resetPendingActions();

        Logger.logmsg("GeneralAllMsg", reason);
    }

    protected abstract void onSignInResult(int resultCode, Intent data);
}

/*
 * Pairs the dummy feature APIs with sign-in methods that do nothing. onSignInSuccess and
 * onSignInFailure are therefore never reached from here, and pending show flags stay set.
 */
package vulcan.pop.bubble.api.dummy;

import android.app.Activity;
import android.content.Intent;

import vulcan.pop.bubble.api.AbstractPlatformApi;

public class DummyPlatformApi extends AbstractPlatformApi {

    public DummyPlatformApi(final Activity activity) {
        super(activity, new DummyLeaderboardsApi(), new DummyAchievementsApi());
    }

    @Override
    public void silentSignIn() {

    }

    @Override
    public void signIn() {

    }

    @Override
    protected void onSignInResult(int resultCode, Intent data) {

    }
}

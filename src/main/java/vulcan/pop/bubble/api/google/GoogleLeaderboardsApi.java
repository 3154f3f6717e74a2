/*
 * Supplies a leaderboards client built fresh on every call from the last signed-in Google account.
 * It returns null when no account is signed in, so the base class drops scores and turns show
 * requests into a sign-in.
 */
package vulcan.pop.bubble.api.google;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;

import vulcan.pop.bubble.api.AbstractLeaderboardsApi;
import vulcan.pop.bubble.api.LeaderboardsClientApi;
import vulcan.pop.bubble.api.Platform;

public class GoogleLeaderboardsApi extends AbstractLeaderboardsApi {

    public GoogleLeaderboardsApi() {
    }

    @Override
    protected LeaderboardsClientApi getClient() {
        Activity activity = Platform.getApiInstance().getActivity();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            return null;
        }

        return new GoogleLeaderboardsClientApi(
                Games.getLeaderboardsClient(activity, account));
    }
}

/*
 * Supplies an achievements client built fresh on every call from the last signed-in Google
 * account. It returns null when no account is signed in, which sends the base class to its
 * stored-in-preferences path.
 */
package vulcan.pop.bubble.api.google;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;

import vulcan.pop.bubble.api.AbstractAchievementsApi;
import vulcan.pop.bubble.api.AchievementsClientApi;
import vulcan.pop.bubble.api.Platform;

public class GoogleAchievementsApi extends AbstractAchievementsApi {

    public GoogleAchievementsApi() {
    }

    @Override
    protected AchievementsClientApi getClient() {
        Activity activity = Platform.getApiInstance().getActivity();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            return null;
        }

        return new GoogleAchievementsClientApi(
                Games.getAchievementsClient(activity, account));
    }

}

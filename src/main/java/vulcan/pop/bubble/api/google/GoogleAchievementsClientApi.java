/*
 * Passes unlock and increment straight to the Play Games AchievementsClient. showAchievements
 * first fetches the screen intent asynchronously and then starts it.
 */
package vulcan.pop.bubble.api.google;

import android.content.Intent;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.tasks.OnSuccessListener;

import vulcan.pop.bubble.api.AchievementsClientApi;
import vulcan.pop.bubble.api.Platform;
import vulcan.pop.bubble.api.PlatformRequestCode;

public class GoogleAchievementsClientApi implements AchievementsClientApi {

    private final AchievementsClient _achievementsClient;

    public GoogleAchievementsClientApi(AchievementsClient achievementsClient) {
        _achievementsClient = achievementsClient;
    }

    @Override
    public void unlock(String achievementId) {
        _achievementsClient.unlock(achievementId);
    }

    @Override
    public void increment(String achievementId, int steps) {
        _achievementsClient.increment(achievementId, steps);
    }

    @Override
    public void showAchievements() {

        // The activity starts only from the success listener, with ACHIEVEMENTS_UI as the request
        // code; no failure listener is attached, so a failed intent fetch shows nothing.
        _achievementsClient.getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // The activity is looked up through Platform when the callback runs, not
                        // captured when this wrapper was built.
                        Platform.getApiInstance().getActivity().startActivityForResult(intent,
                                PlatformRequestCode.ACHIEVEMENTS_UI.getId());
                    }
                });

    }

}

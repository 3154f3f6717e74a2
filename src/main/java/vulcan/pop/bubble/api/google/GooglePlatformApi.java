package vulcan.pop.bubble.api.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.nortarix.crosspromotion.CrossPromotion;
import com.nortarix.global_module.Logger;

import vulcan.pop.bubble.api.AbstractPlatformApi;
import vulcan.pop.bubble.api.PlatformRequestCode;
import vulcan.pop.bubble.main.BubbleShooterOriginal;

/**
 * Google games sign-in. One sign-in client, built once, serves both silent and interactive
 * sign-in.
 */
public class GooglePlatformApi extends AbstractPlatformApi {

    private final GoogleSignInClient _signInClient;

    public GooglePlatformApi(final Activity activity) {
        super(activity, new GoogleLeaderboardsApi(), new GoogleAchievementsApi());
        // Default games sign-in options. No extra scopes are requested.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        _signInClient = GoogleSignIn.getClient(_activity, signInOptions);
    }

    /**
     * Try to sign in without displaying dialogs to the user.
     * <p>
     * If the silent sign-in fails, falls back to the sign-in UI.
     */
    @Override
    public void silentSignIn() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A cached account with granted permissions that has not expired skips sign-in
                // entirely.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(_activity);
                if (account != null && GoogleSignIn.hasPermissions(account) &&
                        !account.isExpired()) {
                    // Already signed in.
                    Logger.logmsg("GeneralAllMsg", "Not need to sign in. " +
                            "Already has a valid account");
                    return;
                }
                // Haven't been signed-in before. Try the silent sign-in first.
                // A silent task still talking with the server is awaited; only its failure falls
                // through to the interactive flow.
                _signInClient.silentSignIn().addOnCompleteListener(_activity, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            // The signed in account is cached.
                            Logger.logmsg("GeneralAllMsg", "Silently sign in successfully");
                            handleSignIn(task);
                        } else {
                            // No cached account. Need to talk with the server.
                            Logger.logmsg("GeneralAllMsg", "Could not sign in silently.");
                            signIn();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void signIn() {

        // This runs before the delay, so it happens about 4000 ms before the sign-in screen opens.
        CrossPromotion.nativeOpened();

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A Handler built without arguments uses this thread's looper. This thread is the
                // UI thread here, because of runOnUiThread.
                Handler handler = new Handler();
                // The sign-in screen starts 4000 ms after this is posted.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent signInIntent = _signInClient.getSignInIntent();
                        Logger.logmsg("GeneralAllMsg", "Signing with UI. with startActivityForResult");
                        // The result returns through onActivityResult under SIGN_IN's code.
                        _activity.startActivityForResult(signInIntent, PlatformRequestCode.SIGN_IN.getId());
                    }
                }, 4000);
            }
        });
    }

    @Override
    protected void onSignInResult(int resultCode, Intent data) {
        // Turns the returned intent into a task, which is then handled like a silent sign-in
        // result.
        handleSignIn(GoogleSignIn.getSignedInAccountFromIntent(data));
    }

    /**
     * A finished, successful task takes the success path at once. Otherwise, listeners are
     * attached and fire when the task completes.
     */
    private void handleSignIn(Task<GoogleSignInAccount> task) {
        OnSuccessListener<GoogleSignInAccount> onSuccessListener =
                new OnSuccessListener<GoogleSignInAccount>() {

                    @Override
                    public void onSuccess(final GoogleSignInAccount googleSignInAccount) {

                        // Pending actions run before popups are set up.
                        onSignInSuccess();

                        Logger.logmsg("pop_up_achievements", "Sign in success to google");

                        final BubbleShooterOriginal act = BubbleShooterOriginal._activity;

                        Logger.logmsg("pop_up_achievements", "Setting ViewForPopUps");

                        // task.getResult is valid here because success has already fired.
                        // Popups are shown over the main activity's content view.
                        final GamesClient gc = Games.getGamesClient(act, task.getResult());
                        if (gc != null) gc.setViewForPopups(act.mActivityContentView);
                    }
                };


        OnFailureListener onFailureListener =
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The failure reason passed on is the exception's toString text.
                        onSignInFailure(e.toString());
                    }
                };


        if (task.isSuccessful()) {

            final GoogleSignInAccount result = task.getResult();

            onSuccessListener.onSuccess(result);

        } else {
            Logger.logmsg("GeneralAllMsg", "");

            // If the task is unsuccessful, we must wait for it to call onSuccess() or
            // onFailure() before the result will be available.
            task.addOnSuccessListener(onSuccessListener)
                    .addOnFailureListener(onFailureListener);
        }
    }
}

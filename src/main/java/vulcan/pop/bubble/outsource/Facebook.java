/*
 * Bridges the game's native layer to the Facebook SDK for login, logout, token and app-id lookup,
 * link sharing and publish-permission requests. The static Login and CheckPublishPermissions entry
 * points post work to the UI thread and forward it to the Facebook instance held by the main
 * activity. Login results return to native code by queueing the names of the native callback
 * methods with NativeMethodsExecutorManager rather than calling them directly. Most entry points
 * first check SDK initialisation or an internet connection and return silently when a check fails.
 */
package vulcan.pop.bubble.outsource;

import android.content.ActivityNotFoundException;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.nortarix.crosspromotion.CrossPromotion;
import com.nortarix.global_module.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vulcan.pop.bubble.R;
import vulcan.pop.bubble.main.BubbleShooterOriginal;
import vulcan.pop.bubble.tools.NativeMethodsExecutorManager;

public class Facebook {
    // To use facebook
    private FacebookSdk facebook;
    /**
     * Receives the permissions that _Login splits out because they contain "publish"; they are not
     * passed to the read-permission login.
     */
    private List<String> publishPermissions = new ArrayList<String>();
    private GameRequestDialog requestDialog;
    /**
     * Guards the queueing of the login success callback.
     */
    private final Object mLock = new Object();

    /**
     * Not called from Java directly; these names are queued and later invoked through
     * NativeMethodsExecutorManager.
     */
    public static native void callBackFBLoginSuccess();

    public static native void callBackFBLoginFail();

    // A static wrapper
    public static void Login(final String permissions) {
        // Does nothing when the SDK is not initialised, and an ActivityNotFoundException is
        // swallowed, so in both cases native code gets no login callback.
        try {
            if (BubbleShooterOriginal._activity.facebook.checkIfSdkInitilaized())
                BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CrossPromotion.nativeOpened();
                        BubbleShooterOriginal._activity.facebook._Login(permissions);
                    }
                });
        } catch (ActivityNotFoundException osDoesntSupportException) {
        }
    }

    // Login to facebook; publish permissions are kept aside, the rest are requested as read permissions
    private void _Login(String permission) {
        // Splits only on comma plus space: "email, publish_actions" gives read [email] and publish
        // [publish_actions], while "email,public_profile" stays one entry.
        List<String> all_permission = Arrays.asList(permission.split(", "));
        List<String> read_permission = new ArrayList<String>();
        for (String perm : all_permission) {
            if (perm.contains("publish")) {
                publishPermissions.add(perm);
            } else
                read_permission.add(perm);
        }

        // Login is only started when there is no current token; if already logged in, no success
        // or failure callback is queued.
        if (AccessToken.getCurrentAccessToken() == null) {
            // Callback registration + listeners
            LoginManager.getInstance().registerCallback(BubbleShooterOriginal.callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            synchronized (mLock) {
                                // Success is queued straight from the callback, while cancel and
                                // error below are posted to the UI thread and only when Cocos is
                                // loaded, otherwise they are dropped.
                                NativeMethodsExecutorManager.addToQueue(Facebook.class.getName(), "callBackFBLoginSuccess", null, null);
                            }
                        }

                        @Override
                        public void onCancel() {
                            if(BubbleShooterOriginal.isCocos2dxLoaded)
                            {
                                BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        NativeMethodsExecutorManager.addToQueue(Facebook.class.getName(), "callBackFBLoginFail", null, null);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(FacebookException error) {
                            if(BubbleShooterOriginal.isCocos2dxLoaded)
                            {
                                BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        NativeMethodsExecutorManager.addToQueue(Facebook.class.getName(), "callBackFBLoginFail", null, null);
                                    }
                                });
                            }
                        }
                    });

            // Now login with params
            LoginManager.getInstance().logInWithReadPermissions(BubbleShooterOriginal._activity, read_permission);
        }
    }

    // Logout
    public static boolean Logout() {
        try {
            // Returns true whether or not a session existed; false only when an exception is
            // thrown.
            if (!IsLoggedIn()) {
                return true; // nothing to cancel
            } else {
                if ((AccessToken.getCurrentAccessToken() != null)
                        && (LoginManager.getInstance() != null))
                    LoginManager.getInstance().logOut();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    // Check if logged in
    public static boolean IsLoggedIn() {
        // Both checks are needed: a token is not considered until the SDK is initialised.
        return ((FacebookSdk.isInitialized()
                && (AccessToken.getCurrentAccessToken() != null)));
    }

    // Invite friends: only reports to cross promotion
    public static void InviteFriends() {
        // Only reports to cross promotion, and only when online with the SDK initialised.
        if (BubbleShooterOriginal.HasInternetConnection()) {

            if(BubbleShooterOriginal._activity.facebook.checkIfSdkInitilaized())
            {
                // Send Analytics message
                CrossPromotion.nativeOpened();
            }
        }
    }

    /**
     * Use FacebookSDK Share option to share the store link with a quote
     * built from the story name and the story.
     *
     * @param storyName
     * @param story
     * @param ogAction
     * @param ogTitle
     * @param ogImage
     * @param ogURL
     */

    public static void ShareOnFacebook(String storyName, String story,
                                       String ogAction, String ogTitle,
                                       String ogImage, String ogURL) {
        if (BubbleShooterOriginal.HasInternetConnection()) {
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // Send Analytics message
                CrossPromotion.nativeOpened();

                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=bubbleshooter.orig"))
                        .setQuote(storyName + "  \n" + story)
                        .build();

                ShareDialog shareDialog = new ShareDialog(BubbleShooterOriginal._activity);
                shareDialog.show(linkContent);
            }
        }
    }

    public static String GetAccessToken() {

        if (IsLoggedIn()) {
            // IsLoggedIn has just checked that the current token is non-null.
            String fbAccessToken = AccessToken.getCurrentAccessToken().getToken();
            Logger.logmsg("IlyonQaLogs>>>>", "qa_server_coins fb access token received");
            return fbAccessToken;
        } else {
            Logger.logmsg("IlyonQaLogs>>>>", "qa_server_coins fb not logged in, so there no any token");
            // Callers get an empty string, not null, when logged out.
            return "";
        }

    }

    public static String GetAppId() {
        return BubbleShooterOriginal._activity.getResources().getString(R.string.fb_app_id);
    }

    public static void CheckPublishPermissions() {
        // Posted to the UI thread because the permission request may open login UI.
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                BubbleShooterOriginal._activity.facebook._CheckPublishPermissions();
            }
        });
    }

    private void _CheckPublishPermissions() {
        // Asks for publish_actions only when the SDK is initialised, a token exists, the device is
        // online and the token lacks that permission; containsAll on a one-element list acts as
        // contains.
        if ((BubbleShooterOriginal._activity.facebook.checkIfSdkInitilaized()) &&
                ((AccessToken.getCurrentAccessToken() != null) && (BubbleShooterOriginal.HasInternetConnection())) &&
                (!AccessToken.getCurrentAccessToken().getPermissions().containsAll(Arrays.asList("publish_actions")))) {
            // Send Analytics message
            CrossPromotion.nativeOpened();

            // Every callback is empty, so the outcome of this request is never reported to native
            // code.
            LoginManager.getInstance().registerCallback(BubbleShooterOriginal.callbackManager,
                    new FacebookCallback<LoginResult>() {

                        @Override
                        public void onCancel() {
                            // no logic
                        }

                        @Override
                        public void onError(FacebookException error) {
                            // no logic
                        }

                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            // no logic
                        }
                    });
            LoginManager.getInstance().logInWithPublishPermissions(
                    BubbleShooterOriginal._activity,
                    Arrays.asList("publish_actions"));
        }
    }

    /**
     * An instance method so the static wrappers can ask the activity-owned Facebook object before
     * posting work.
     */
    public boolean checkIfSdkInitilaized() {
        return FacebookSdk.isInitialized();
    }
}

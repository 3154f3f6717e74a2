/*
 * Stand-in for the Facebook SDK's LoginManager (com.facebook.login), written for this project:
 * nobody can log in through a UI here, so a login ends cancelled unless a test has set the account
 * it succeeds with. The end comes back later on the main looper, as an activity result handed to
 * the registered CallbackManager.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LoginManager {

    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String EXTRA_TOKEN = "com.facebook.login.TOKEN";
    private static final String EXTRA_PERMISSIONS = "com.facebook.login.PERMISSIONS";

    private static final LoginManager sInstance = new LoginManager();
    private static volatile String sAccountForTest;

    private volatile CallbackManager mCallbackManager;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallbackManager = callbackManager;
        callbackManager.registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> finishLogin(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Only tests call this: later logins succeed as the account with this access token, granted
     * the permissions asked for (added to those it already has). Null makes logins cancel again.
     */
    public static void setAccountForTest(String accessToken) {
        sAccountForTest = accessToken;
    }

    /** Only tests call this: logins cancel, nobody is logged in, no callback is registered. */
    public static void resetForTest() {
        sAccountForTest = null;
        sInstance.mCallbackManager = null;
        AccessToken.setCurrentAccessToken(null);
    }

    private void logIn(Collection<String> permissions) {
        final String account = sAccountForTest;
        final Intent data = new Intent();
        final int resultCode;
        if (account != null) {
            Set<String> granted = new LinkedHashSet<>(permissions);
            AccessToken current = AccessToken.getCurrentAccessToken();
            if (current != null && account.equals(current.getToken())) {
                granted.addAll(current.getPermissions());
            }
            data.putExtra(EXTRA_TOKEN, account);
            data.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(granted));
            resultCode = Activity.RESULT_OK;
        } else {
            resultCode = Activity.RESULT_CANCELED;
        }
        final CallbackManager callbackManager = mCallbackManager;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbackManager != null) {
                callbackManager.onActivityResult(LOGIN_REQUEST_CODE, resultCode, data);
            } else {
                finishLogin(resultCode, data, null);
            }
        });
    }

    private static boolean finishLogin(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_TOKEN)) {
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                    data.getStringArrayListExtra(EXTRA_PERMISSIONS));
            AccessToken.setCurrentAccessToken(token);
            if (callback != null) {
                callback.onSuccess(new LoginResult(token));
            }
        } else if (callback != null) {
            callback.onCancel();
        }
        return true;
    }
}

package com.nortarix.global_module;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * What the shared modules need from the game: its activity and context, shared preferences,
 * analytics, ad state, and the queue of calls into native code. The game implements it.
 */
public interface BridgeInterfaceHeader {
    Activity getActivity();

    boolean hasVideoAd();

    FirebaseAnalytics getFireBaseAnalyticsInstance();

    boolean isCocosLoaded();

    ViewGroup getActivityContentView();

    SharedPreferences getSharedPreferncesInstance();

    Context getContext();

    void addToNativeMethodsQueue(String className, String methodName, Class[] classes, Object[] objects);

    Drawable getBgDrawable();

    ActivityResultLauncher<String> getRequestPermissionLauncher();

    void reportEventInterstitialTap(String placement);

    void reportEventInterstitialShown(String placement);

    void reportEventBannerTap(String placement);

    void reportEventBannerShown(String placement);

    void reportVideoTap(String placement);

    void reportVideoEnded(String placement);

    void reportVideoStarted(String placement);

    void reportEventAdOpenTap();

    void trackEventAppsFlyerPaidEvent(String adPlatform, long adValue, String currencyCode, int precision, String adUnitId, String adSourceName);
}

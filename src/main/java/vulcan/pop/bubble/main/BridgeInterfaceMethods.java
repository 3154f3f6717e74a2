/*
 * Implements the shared module's bridge interface by handing each request to static state on the
 * main game activity, the ads module, Firebase or the native-method queue. Shared preferences are
 * set up lazily on first request, so callers always get a ready instance. The ad reporting and
 * paid-event tracking methods have empty bodies, so calls to them have no effect here.
 */
package vulcan.pop.bubble.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortarix.global_module.BridgeInterfaceHeader;
import com.nortarix.global_module.utils.SharedPreferncesManager;
import com.nortarix.monetization.ads.AdsModule;

import vulcan.pop.bubble.R;
import vulcan.pop.bubble.tools.NativeMethodsExecutorManager;

public class BridgeInterfaceMethods implements BridgeInterfaceHeader {


    @Override
    public Activity getActivity() {
        return BubbleShooterOriginal._activity;
    }

    @Override
    public boolean hasVideoAd() {
        return AdsModule.hasVideoAd();
    }

    @Override
    public FirebaseAnalytics getFireBaseAnalyticsInstance() {
        // FirebaseAnalytics.getInstance returns the process-wide instance, so calling it on every
        // request does not create new trackers.
        return FirebaseAnalytics.getInstance(BubbleShooterOriginal._activity);
    }

    @Override
    public boolean isCocosLoaded() {
        return BubbleShooterOriginal.isCocos2dxLoaded;
    }

    @Override
    public ViewGroup getActivityContentView() {
        return BubbleShooterOriginal._activity.mActivityContentView;
    }

    @Override
    public SharedPreferences getSharedPreferncesInstance() {
        // CarnivalApplication.onCreate normally runs init first; this guard covers a request that
        // arrives before it, using the application context from getContext.
        if (!SharedPreferncesManager.isInitialised())
            SharedPreferncesManager.init(getContext());
        return SharedPreferncesManager.getInstance();
    }

    @Override
    public Context getContext() {
        return BubbleShooterOriginal.getContext();
    }

    @Override
    public void addToNativeMethodsQueue(String className, String methodName, Class[] classes, Object[] objects) {
        Log.i("CallBackExecutorManager", "addToNativeMethodsQueue !");
        // The call is only queued by class and method name; NativeMethodsExecutorManager decides
        // when it runs, so nothing executes before this returns.
        NativeMethodsExecutorManager.addToQueue(className, methodName, classes, objects);
    }

    @Override
    public Drawable getBgDrawable() {
        return BubbleShooterOriginal._activity.getResources().getDrawable(R.drawable.bg);
    }

    @Override
    public ActivityResultLauncher<String> getRequestPermissionLauncher() {
        return BubbleShooterOriginal._activity.getRequestPermissionLauncher();
    }

    /**
     * The report and track methods below intentionally do nothing in this implementation, so their
     * placement arguments are ignored.
     */
    @Override
    public void reportEventInterstitialTap(String placement) {
    }

    @Override
    public void reportEventInterstitialShown(String placement) {

    }

    @Override
    public void reportEventBannerTap(String placement) {

    }

    @Override
    public void reportEventBannerShown(String placement) {

    }

    @Override
    public void reportVideoTap(String placement) {

    }

    @Override
    public void reportVideoEnded(String placement) {

    }

    @Override
    public void reportVideoStarted(String placement) {

    }

    @Override
    public void reportEventAdOpenTap() {

    }

    @Override
    public void trackEventAppsFlyerPaidEvent(String adPlatform, long adValue, String currencyCode, int precision, String adUnitId, String adSourceName) {

    }


}

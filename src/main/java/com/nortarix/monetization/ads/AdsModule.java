/*
 * Connects a native game layer to the Android ad stack. It owns the banner, interstitial and
 * rewarded-video objects that AdFactory builds, decides whether they may show, and reports
 * outcomes by queueing calls to the static native methods through the shared
 * BridgeInterfaceHeader. The constructor stores itself and the bridge in static fields that the
 * static entry points read without checks, so it must run before any of them. Lifecycle calls fan
 * out over a fresh snapshot of the current ad objects, and a resume after a long enough pause can
 * request an interstitial. Consent results from the Google consent SDK go into shared preferences,
 * Firebase user properties and the native EEA setter, and sIsCocosLoaded decides whether native
 * code is told at once or only the preferences are written.
 */
package com.nortarix.monetization.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortarix.crosspromotion.CrossPromotion;
import com.nortarix.global_module.BridgeInterfaceHeader;
import com.nortarix.global_module.EAdType;
import com.nortarix.global_module.ELifeCycle;
import com.nortarix.global_module.Logger;
import com.nortarix.global_module.remoteconfig.RemoteConfigDefaultValues;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;
import com.nortarix.global_module.utils.Interval;
import com.nortarix.global_module.utils.NortarixTimeUtils;
import com.nortarix.monetization.R;
import com.nortarix.monetization.ads.infrastructure.enums.EMediators;
import com.nortarix.monetization.ads.infrastructure.interfaces.IAdInterface;
import com.nortarix.monetization.ads.infrastructure.interfaces.IBannerInterface;
import com.nortarix.monetization.ads.infrastructure.interfaces.ICallBacksToCpp;
import com.nortarix.monetization.ads.infrastructure.interfaces.IInterstitialInterface;
import com.nortarix.monetization.ads.infrastructure.interfaces.IRewardedVideoInterface;

import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdsModule implements ICallBacksToCpp {

    /**
     * 10 * 1000L evaluates to 10,000 milliseconds, computed in long arithmetic.
     */
    public final static long PRE_INTERSTITIAL_CONFIG_FETCH_TIME_OUT = 10 * 1000L;
    /**
     * 1000L * 20 evaluates to 20,000 milliseconds.
     */
    public static final long DELAY_MILLIS_ON_LOAD_FAIL = 1000L * 20;
    /**
     * Compared in onActivityResult together with the next code; a result carrying either one is
     * reported to native code as a finished interstitial.
     */
    public static final int ACTIVITY_NATIVE_INTERSTITIAL_REUEST_CODE = 562;
    public static final int ACTTVITY_NATIVE_SESSTION_AD_REUEST_CODE = 5466;
    /**
     * A compile-time constant true. canShowAnyInterstitialAd tests it after the activity check, so
     * every show request that gets that far is refused and dismissed.
     */
    public static final boolean sIsPremium = true;
    /**
     * Written by setIsCocosLoaded. While it is false, consent answers go only to preferences, and
     * a loaded video is remembered in sShouldCallVideoAvailable instead of being sent.
     */
    public static boolean sIsCocosLoaded;
    /**
     * This class only ever sets it to true, when a loaded video is seen before the native side is
     * up. Nothing here clears it, and it is read through getIsShouldCallVideoAvailable.
     */
    public static boolean sShouldCallVideoAvailable;
    /**
     * Preference key for the non-personalized flag. setUseNonPersonalizedAdsOnInstance writes it
     * as a boolean, but consentRequestByGoogle also accepts an int under this key.
     */
    public static final String KEY_NON_PERSONOLIZED_ADS = "npa";
    /**
     * Static mediator choices shared by all instances. SetMediatorPriority overwrites them from
     * remote config, and the constructor turns them into numeric defaults.
     */
    public static EMediators mBannerMediator = EMediators.ADMOB;
    public static EMediators mInterstitialMediator = EMediators.ADMOB;
    public static EMediators mRvMediator = EMediators.ADMOB;
    public static BridgeInterfaceHeader sBridge;
    /**
     * Held through a soft reference, so the garbage collector may clear it. Each use calls get()
     * and skips the SDK work when the result is null.
     */
    private static SoftReference<ConsentInformation> consentInformation;
    /**
     * Starts as true, so a finished-video callback sent before any playback reports the video as
     * skipped.
     */
    private static boolean mIsVideoSkipped = true;
    /**
     * Stays false until onNetWorkConnected is first called. It only reflects what callers report.
     */
    private static boolean mHasInternetConnection;
    /**
     * The most recently constructed instance. Static entry points forward to it and throw if none
     * was built.
     */
    private static AdsModule sInstance;
    public static final String KEY_TAG_FOR_CHILDREN = "tag_children";
    public static final String KEY_TAG_FOR_IS_LOCATION_IN_EAA = "is_location_in_EAA";
    /**
     * Placement of the current rewarded video. showVideo sets it, and it is read when the finished
     * or available callback is queued.
     */
    private static String mVideoZone;
    public static final String LAST_AVERAGE_DOWN_SPEED = "last_average_down_spped";
    /**
     * Guards createAds so the rewarded video object is built only once.
     */
    private boolean mHasCreatedAds;
    private IInterstitialInterface mInterStatic;
    private IInterstitialInterface mInterExit;
    private IInterstitialInterface mRewardedInterstitial;
    private IBannerInterface mSelectedBanner;
    private IInterstitialInterface mSelectedInterstitial;
    private IRewardedVideoInterface mSelectedRV;
    private InterstitialPreLayer mPreInterstitialLayer;
    private boolean mPopUpIsShowing;
    /**
     * Wall-clock time of the latest pause. The value 0 means no pause has been seen since
     * construction, which keeps showInactiveInter from acting.
     */
    private long mTimeThatGoOnPause;
    /**
     * Last EEA-or-unknown answer from the consent SDK. It stays false if the request fails or the
     * listener never runs.
     */
    private boolean isRequestLocationInEAAOrUnknown;
    /**
     * Set to true only when a consent response arrives after the native side has loaded.
     */
    private boolean mIsLocationSaved;

    public AdsModule(BridgeInterfaceHeader bridgeInterface) {
        // Both statics are assigned first because getActivity, which startInitialization and later
        // steps use, reads sBridge.
        sInstance = this;
        sBridge = bridgeInterface;

        startInitialization(getActivity());

        // The defaults come from whatever the static mediators hold at this moment. With their
        // initial ADMOB values, each default is 1.
        RemoteConfigDefaultValues.Ads.MEDIATOR_BANER_PREORITY = getDefaultMediatorPraiorityAsInt(mBannerMediator);
        RemoteConfigDefaultValues.Ads.MEDIATOR_INTERSTITIAL_PREORITY = getDefaultMediatorPraiorityAsInt(mInterstitialMediator);
        RemoteConfigDefaultValues.Ads.MEDIATOR_RV_PREORITY = getDefaultMediatorPraiorityAsInt(mRvMediator);
        // The soft reference must exist before the next call, because consentRequestByGoogle reads
        // it to start the request.
        consentInformation = new SoftReference<>(ConsentInformation.getInstance(getActivity()));

        handleRequestLocationInEuropeanEconomicAreaOrUnknown();

    }

    /**
     * Needs a constructed instance, because it reads sInstance without a check.
     */
    public static boolean hasVideoAd() {
        return sInstance.canShowVideoAd();
    }

    public static AdsModule getInstance() {
        return sInstance;
    }

    /**
     * Becomes true once createAds has run and never goes back to false.
     */
    public boolean getAdsInititlized() {
        return mHasCreatedAds;
    }

    public void onCreate() {
    }

    public void onStart(final Activity activity) {

    }

    public void onStop(Activity activity) {

    }

    public void onResume(final Activity activity) {
        // Ads are handled before the SDK hook for each lifecycle event.
        handleLifeCycleForAds(ELifeCycle.RESUME);
        handleLifeCycleForSDKS(ELifeCycle.RESUME);
    }

    public void onPause(Activity activity) {
        handleLifeCycleForAds(ELifeCycle.PAUSE);
        handleLifeCycleForSDKS(ELifeCycle.PAUSE);
    }

    public void onDestroy(Activity activity) {
        handleLifeCycleForAds(ELifeCycle.DESTROY);
        handleLifeCycleForSDKS(ELifeCycle.DESTROY);
    }

    public void onRestart() {

    }

    private void handleLifeCycleForSDKS(final ELifeCycle pCycle) {
    }

    private void handleLifeCycleForAds(final ELifeCycle pCycle) {

        // On PAUSE the timestamp is overwritten each time, so the inactive check always measures
        // from the latest pause.
        if (ELifeCycle.PAUSE == pCycle) {
            //remember when the activity was paused, used to decide on an inactive interstitial on resume
            mTimeThatGoOnPause = System.currentTimeMillis();
        } else if (ELifeCycle.RESUME == pCycle) {
            // The resume interstitial is only scheduled below API 29 (Q). On newer versions the
            // resume branch only touches the ad objects.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                showInactiveInterOnResume(getActivity());
            }
        }

        // Iterates a fresh snapshot. Null entries stand for ad fields that are still unset, and
        // they are skipped.
        for (IAdInterface ad : getAdsObjectsSet()) {
            if (ad == null) {
                continue;
            }

            switch (pCycle) {
                case RESUME:
                    ad.onResume();
                    // On resume, expired ads start a new load at once. Banners are excluded and
                    // only get onResume.
                    if (ad.isExpired() && !(ad instanceof IBannerInterface)) {
                        ad.load();
                    }
                    break;
                case PAUSE:
                    ad.onPause();
                    break;
                case DESTROY:
                    // DESTROY only calls destroy(). The fields keep their references, so later
                    // calls still see these objects.
                    ad.destroy();
                    break;
                default:
                    break;
            }
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    private void showInactiveInterOnResume(final Activity pActivity) {
        // Remote config can turn the feature off, and then nothing is scheduled.
        if (!RemoteConfigManger.getInstance().isInactiveInterstitialEnabled()) {
            return;
        }

        // new Handler() binds to the calling thread's Looper, and the check runs 200 ms later on
        // that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInactiveInter(pActivity);
            }
        }, 200);
    }

    /**
     * Makes the consent SDK treat this device as a test device placed in or out of the EEA,
     * records the choice in preferences and passes it to native code. Because the preference now
     * exists, a later consent response after native load no longer calls setUserInEea by itself.
     */
    public static void setLocationToEEA(boolean locationIsEEA) {

        String testDeviceId = getInstance().getTestDeviceId();
        // If the garbage collector cleared the reference, the SDK debug setup is skipped, but the
        // preference write and the native call still happen.
        ConsentInformation consentInformation = AdsModule.consentInformation.get();
        if (consentInformation != null) {
            consentInformation.addTestDevice(testDeviceId);

            // Set testing for debug purposes

            if (locationIsEEA) {
                consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
            } else {
                consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
            }
        }

        // apply() writes in the background. The in-memory preferences show the new value at once,
        // so a consent response that follows sees the key.
        sBridge.getSharedPreferncesInstance().edit().putBoolean(KEY_TAG_FOR_IS_LOCATION_IN_EAA, locationIsEEA).apply();

        setUserInEea(locationIsEEA);
    }

    private static boolean getNetWorkStateBoolean() {
        return mHasInternetConnection;
    }

    private static void setNetWorkStateBoolean(boolean connected) {
        mHasInternetConnection = connected;
    }

    public static boolean hasInternet() {
        return getNetWorkStateBoolean();
    }

    /**
     * Callers report the network state; nothing in this class queries the system.
     */
    public static void onNetWorkDisconnected() {
        setNetWorkStateBoolean(false);
    }

    public static void onNetWorkConnected() {
        setNetWorkStateBoolean(true);
    }

    private static boolean getVideoSkipped() {
        return mIsVideoSkipped;
    }

    public static void setVideoSkipped(boolean pIsVideoSkipped) {
        mIsVideoSkipped = pIsVideoSkipped;
    }

    public static String getVideoZone() {
        return mVideoZone;
    }

    public static void setVideoZone(String pVideoZone) {
        mVideoZone = pVideoZone;
    }

    public void initializeAds(final String pAppKey) {
    }

    /**
     * Queues the native callBackVideoFinished by name instead of calling it. The name and the
     * parameter types String and boolean must match the native declaration below. The zone and the
     * skipped flag are read when the call is queued.
     */
    private static void callBackVideoFinishedInternal() {

        Logger.logmsg(new String[]{"AdMobAds", "Rewarded_Videos", "MediatorIRSO", "rewarded_interstitial"}, "Calling back to C++ video finished. Placement is [%s]. is skipped is [%b]", getVideoZone(), getVideoSkipped());
        sBridge.addToNativeMethodsQueue(AdsModule.class.getName(), "callBackVideoFinished", new Class<?>[]{String.class, boolean.class}, new Object[]{getVideoZone(), getVideoSkipped()});
    }

    public static void callBackVideoAvailableInternal(boolean pIsVideoAvailable) {
        Logger.logmsg(new String[]{"AdMobAds", "Rewarded_Videos", "MediatorIRSO"}, "Calling back to C++ video available is [%b]. Placement is [%s]. is skipped is [%b]", pIsVideoAvailable, getVideoZone(), getVideoSkipped());
        // Same queueing scheme as the finished callback, with a single boolean parameter.
        sBridge.addToNativeMethodsQueue(AdsModule.class.getName(), "callBackVideoAvailable", new Class<?>[]{boolean.class}, new Object[]{pIsVideoAvailable});
    }

    public static void callBackInterstitialAdFinished() {

        Logger.logmsg(new String[]{"AdMobAds", "AdMobAds_Interstitial", Logger.INTER_STATIC, Logger.INTER_EXIT, "nortarix_clock_work_inter"}, "Calling back to C++ interstitial ad finished");

        // Null type and argument arrays stand for the native callBackAdFinished, which takes no
        // arguments.
        sBridge.addToNativeMethodsQueue(AdsModule.class.getName(), "callBackAdFinished", null, null);
    }

    private static String[] getTagsForAllInters() {
        return new String[]{"AdMobAds", Logger.INTER_STATIC, Logger.INTER_EXIT, "MediatorIRSO", "nortarix_inter_on_start", "AdMobAds_Interstitial"};
    }

    /**
     * Forwards to the instance, which clears the show-from-native flag on every banner and removes
     * the selected one.
     */
    public static void removeAds() {
        sInstance.removeBanner();
    }

    /**
     * Both overloads pass pIsOnExit as false. The overload without a parameter also treats the
     * request as non-static.
     */
    public static void showFullScreenAdPopup(boolean pIsStatic) {
        Logger.logmsg(getTagsForAllInters(), "Java AdsModule is calling to show interstitial. is static [%b]", pIsStatic);
        sInstance.showInterstitialAd(false, pIsStatic);
    }

    public static void showFullScreenAdPopup() {
        Logger.logmsg(getTagsForAllInters(), "Java AdsModule is calling to show interstitial. is static param empty");
        sInstance.showInterstitialAd(false, false);
    }

    /**
     * Goes through the remote-config exit gate in showExitFullScreenAdPopupOnInstance before any
     * show is tried.
     */
    public static void showExitFullScreenAdPopup(boolean pIsStatic) {
        Logger.logmsg(getTagsForAllInters(), "Java AdsModule is calling to show interstitial exit. is static [%b]", pIsStatic);
        sInstance.showExitFullScreenAdPopupOnInstance(pIsStatic);
    }

    public static void showExitFullScreenAdPopup() {
        Logger.logmsg(getTagsForAllInters(), "Java AdsModule is calling to show interstitial exit is static param is empty");
        sInstance.showExitFullScreenAdPopupOnInstance(false);
    }

    public static void moreGamesClicked() {
        // Hops to the UI thread before the show path, which reads the Activity and may touch
        // views.
        sInstance.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sInstance.cppCalledMoreGamesInter();
            }
        });
    }

    public void showExitFullScreenAdPopupOnInstance(boolean pIsStatic) {
        // When remote config turns exit interstitials off, native code still gets the finished
        // callback after the 200 ms delay, so it is not left waiting for an ad.
        boolean shouldShowInterOnExit = RemoteConfigManger.getInstance().shouldShowInterstitialOnExit();
        if (shouldShowInterOnExit) {
            Logger.logmsg(Logger.INTER_EXIT, "Java wants to show exit on inter. Firebase value is true.");
            showInterstitialAd(pIsStatic);
        } else {
            Logger.logmsg(Logger.INTER_EXIT, "Want to show inter on exit but firebase value os false");

            callBackDismissInterstitialAd();
        }
    }

    public IInterstitialInterface getSelectedInterstitial() {
        return mSelectedInterstitial;
    }

    public void showInterstitialAd(boolean pIsStatic) {
        showInterstitialAd(false, pIsStatic);
    }

    /**
     * The checks run in order: first the activity and premium gate, then the offer-wall and
     * offline gates. Each refusal dismisses, so the native caller still gets the finished
     * callback. Routing then favours the static flag over the exit flag: (true, true) goes to the
     * static handler.
     */
    public void showInterstitialAd(boolean pIsOnExit, boolean pIsStatic) {
        Logger.logmsg(getTagsForAllInters(), "Java invoking show interstitial is static [%b]. is exit [%b]", pIsStatic, pIsOnExit);
        if (!canShowAnyInterstitialAd()) {
            Logger.logmsg(getTagsForAllInters(), "Can not show interstitial. User is premium or activity not valid or Cp is open");
            callBackDismissInterstitialAd();
            return;
        }
        // As written, shouldShowInterAfterOfferWall returns true and shouldShowOfflineInterstitial
        // returns false, so this gate lets every request through.
        if (!shouldShowInterAfterOfferWall() || shouldShowOfflineInterstitial()) {
            Logger.logmsg(getTagsForAllInters(), "Can not show interstitial. Just showed offerwall or need To Show Native Interstitial or should Show Offline Interstitial");
            callBackDismissInterstitialAd();
            return;
        }
        if (pIsStatic) {
            handleShowInterstitialStatic();
        } else {
            if (pIsOnExit) {
                handleShowInterstitialExit();
            } else {
                handleShowInterstitialMain();
            }
        }

    }

    /**
     * Shows the main interstitial only when it exists and reports that it has loaded. A missing or
     * still-loading ad ends as a delayed finished callback instead.
     */
    private void handleShowInterstitialMain() {
        if (!canShowAnyInterstitialAd()) {
            callBackDismissInterstitialAd();
            return;
        }
        if (mSelectedInterstitial != null && mSelectedInterstitial.isLoaded()) {
            Logger.logmsg("nortarix_interstitial_waterfall", "Main interstitial is loaded");
            Logger.logmsg("AdMobAds", "AdsModule calling interstitial to show itself");
            mSelectedInterstitial.show();

        } else {
            Logger.logmsg("nortarix_interstitial_waterfall", "None of the 3 types of interstitials is loaded");
            callBackDismissInterstitialAd();
        }
    }

    private boolean canShowAnyInterstitialAd() {

        // The Activity must be present and neither finishing nor destroyed, because the show paths
        // attach to it.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            Logger.logmsg(getTagsForAllInters(), "Activity is invalid can't show any interstitial");
            return false;
        }

        if (AdsModule.sIsPremium) {
            Logger.logmsg(getTagsForAllInters(), "User is premium aborting interstitial show");
            return false;
        }
        return true;
    }

    private void handleShowInterstitialExit() {
        if (!canShowAnyInterstitialAd()) {
            callBackDismissInterstitialAd();
            return;
        }

        // The exit ad follows the same rule: it shows only when created and loaded, and otherwise
        // the call is dismissed.
        if (mInterExit != null && mInterExit.isLoaded()) {
            mInterExit.show();
        } else {
            callBackDismissInterstitialAd();
        }
    }

    private void handleShowInterstitialStatic() {
    }

    public void loadInterstitialAd() {
        // Load errors are logged and swallowed, so a failing SDK call does not reach the caller.
        // IllegalStateException is caught first only to log a different message.
        try {
            if (mSelectedInterstitial != null) {
                mSelectedInterstitial.load();
            }
        } catch (IllegalStateException pIllegalState) {
            Logger.logmsg("interstitial ad", "Crash in loadInterstitialAd 1");
        } catch (Exception pExcp) {
            Logger.logmsg("interstitial ad", "Crash in loadInterstitialAd 2");
        }
    }

    /**
     * Routes the more-games request through the normal non-exit, non-static path.
     */
    public void cppCalledMoreGamesInter() {
        showInterstitialAd(false);
    }

    private void showInactiveInter(Activity pActivity) {
        // The elapsed time since the last pause is converted with millisecondsToSeconds and must
        // be strictly greater than the remote cool-down. For example, a converted value of 95 with
        // a cool-down of 90 requests an interstitial, while 90 does not.
        if (0 != mTimeThatGoOnPause) {
            long seconds = NortarixTimeUtils.millisecondsToSeconds(System.currentTimeMillis() - mTimeThatGoOnPause);
            if (seconds > RemoteConfigManger.getInstance().getInactiveInterstitialCoolDown()) {
                showInterstitialAd(false);
            } else {
                Logger.logmsg("inactive ad", "inactive time limit didn't pass");
            }
        }
    }



    public static int getBannerHeight() {
        return 0;
    }

    public int getBannerHeightFromInstance() {
        return 0;
    }

    public InterstitialPreLayer getPreInterstitialPreLayer() {
        // Built lazily on first use and reused for every later interstitial open.
        if (mPreInterstitialLayer == null) {
            mPreInterstitialLayer = new InterstitialPreLayer();
        }
        return mPreInterstitialLayer;
    }

    public void createRewardedVideo() {
        Logger.logmsg("Rewarded_Videos", "Creating rv object");
        Logger.logmsg("Rewarded_Videos", "Video Ads water fall is OFF");

        // Replaces any earlier rewarded video object. createAds calls this once.
        mSelectedRV = AdFactory.createRewardedVideo(getActivity(), this, false);
    }

    public void onActivityResult(final int pRequestCode) {

        // Results with any other request code are ignored.
        if (ACTIVITY_NATIVE_INTERSTITIAL_REUEST_CODE == pRequestCode ||
                ACTTVITY_NATIVE_SESSTION_AD_REUEST_CODE == pRequestCode) {
            callBackInterstitialAdFinished();
        }
    }

    /**
     * Implemented in native code. The strings passed to addToNativeMethodsQueue above name these
     * methods and must stay in step with them.
     */
    public static native void callBackVideoFinished(String placement, boolean pIsVideoSkipped);

    public static native void callBackVideoAvailable(boolean pIsVideoAvailable);

    public static native void callBackAdFinished();

    public static native void resetLastInterstitialTime();

    /**
     * Called directly rather than queued, from setLocationToEEA and from the consent listener.
     */
    public static native void setUserInEea(boolean locationIsEEA);

    public static void updateIsPremium(boolean pIsPremium) {
        sInstance.setIsPremium(pIsPremium);
    }

    /**
     * Derives a short network name from an adapter class name. For example,
     * "a.b.FooMediationAdapter" becomes "a.b.FooAdapter", then "a.b.Foo", and the last
     * dot-separated part "Foo" is returned.
     */
    public static String getAdNetworkNameFromAdapterClass(String pClassName) {

        if (TextUtils.isEmpty(pClassName)) {
            return "COULD NOT RESOLVE";
        }

        // replace removes every occurrence, including any inside package segments.
        String name = pClassName.replace("Mediation", "");
        String nameWithoutAdde = name.replace("Adapter", "");

        String[] split = nameWithoutAdde.split("[.]");

        int size = split.length;
        // split drops trailing empty strings, so an input left with nothing but dots, such as
        // "..", yields zero parts. An empty input never reaches this line because of the earlier
        // check.
        if (0 == size) {
            return "COULD NOT RESOLVE";
        }
        return split[size - 1];
    }

    /**
     * Uses the same numbering as the cases in SetMediatorPriority. Any mediator not listed falls
     * back to 1.
     */
    private int getDefaultMediatorPraiorityAsInt(EMediators pEMediators) {
        if (pEMediators == EMediators.ADMOB) {
            return 1;
        } else if (pEMediators == EMediators.IRONSOURCE) {
            return 2;
        } else if (pEMediators == EMediators.MOPUB) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * true maps to NON_PERSONALIZED and false to PERSONALIZED. The preference is saved even when
     * the SDK object has been collected.
     */
    public void setUseNonPersonalizedAdsOnInstance(boolean pUseNonPersonalized) {

        final ConsentInformation consentInformation = AdsModule.consentInformation.get();
        if (consentInformation != null) {
            ConsentStatus status = pUseNonPersonalized ? ConsentStatus.NON_PERSONALIZED : ConsentStatus.PERSONALIZED;
            consentInformation.setConsentStatus(status);
        }

        Logger.logmsg("new_gdpr consent", "Cpp says use npa = [%b]. Saving to prefs", pUseNonPersonalized);

        sBridge.getSharedPreferncesInstance().edit().putBoolean(KEY_NON_PERSONOLIZED_ADS, pUseNonPersonalized).apply();


        if (pUseNonPersonalized) {
            //non-personalized ads also tag the user for children
            sBridge.getSharedPreferncesInstance().edit().putBoolean(KEY_TAG_FOR_CHILDREN, true).apply();
            setSdkToTagForChildren(true);
        } else {
            // Removing the key instead of writing false makes contains() report the children tag
            // as absent afterwards.
            sBridge.getSharedPreferncesInstance().edit().remove(KEY_TAG_FOR_CHILDREN).apply();
        }
    }

    public static void setUseNonPersonalizedAds(boolean pUseNonPersonalized) {
        sInstance.setUseNonPersonalizedAdsOnInstance(pUseNonPersonalized);
    }

    /**
     * Returns -1 when the flag was never stored. Otherwise it returns 1 for personalized and 0 for
     * non-personalized; for example, a stored npa=true gives 0. The getBoolean default is never
     * used because contains() was checked first.
     */
    public int getUserUsePersonalizedAds() {
        int answer = -1;
        final SharedPreferences sharedPreferences = sBridge.getSharedPreferncesInstance();
        if (sharedPreferences.contains(KEY_NON_PERSONOLIZED_ADS)) {
            answer = sharedPreferences.getBoolean(KEY_NON_PERSONOLIZED_ADS, true) ? 0 : 1;
        }
        return answer;
    }

    /**
     * The inverse encoding: -1 when unset, 1 when npa is stored as true, and 0 when it is stored
     * as false.
     */
    public int getUserUseNonPersonalizedAds() {
        int answer = -1;
        final SharedPreferences sharedPreferences = sBridge.getSharedPreferncesInstance();
        if (sharedPreferences.contains(KEY_NON_PERSONOLIZED_ADS)) {
            answer = sharedPreferences.getBoolean(KEY_NON_PERSONOLIZED_ADS, true) ? 1 : 0;

        }
        return answer;
    }

    public void handleRequestLocationInEuropeanEconomicAreaOrUnknown() {
        // The constructor calls this once, and any caller can call it again to request a fresh
        // consent update.
        consentRequestByGoogle();
    }

    /**
     * Reflects only the most recent successful consent response.
     */
    public boolean getIsLocationSaved() {
        return mIsLocationSaved;
    }

    public void consentRequestByGoogle() {

        // A one-element array, because the anonymous listener can only capture effectively final
        // locals. It lets the timestamp be written after the listener exists.
        final long timeStampForRequest[] = new long[1];

        String adMobAppId = getActivity().getString(R.string.admob_app_id);
        // The greedy pattern takes everything from the first "pub" up to the last "~". For a
        // made-up "ca-app-pub-123~456" the match is "pub-123". Without a match, the array sent to
        // the SDK holds a null.
        Pattern pattern = Pattern.compile("pub.+(?=~)");
        Matcher matcher = pattern.matcher(adMobAppId);
        final String[] publisherIds = new String[1];

        if (matcher.find()) {
            publisherIds[0] = matcher.group();
        } else {
            publisherIds[0] = null;
        }

        ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                // Reads through a fresh getInstance call rather than the soft reference, so this
                // works even if the reference was cleared after the request.
                isRequestLocationInEAAOrUnknown = ConsentInformation.getInstance(getActivity()).isRequestLocationInEeaOrUnknown();

                //update firebase
                FirebaseAnalytics.getInstance(getActivity()).setUserProperty("isInEea", String.valueOf(isRequestLocationInEAAOrUnknown));
                Logger.logmsg("new_gdpr consent", "onConsentInfoUpdated, setting Firebase user property isInEea to [%s]", String.valueOf(isRequestLocationInEAAOrUnknown));

                boolean shouldUseNPA = false;
                try {
                    // When the key is absent, the default false means personalized ads.
                    shouldUseNPA = sBridge.getSharedPreferncesInstance().getBoolean(KEY_NON_PERSONOLIZED_ADS, false);
                } catch (ClassCastException e) {
                    //the value may be stored as an int
                    shouldUseNPA = sBridge.getSharedPreferncesInstance().getInt(KEY_NON_PERSONOLIZED_ADS, 1) == 0;
                }

                FirebaseAnalytics.getInstance(getActivity()).setUserProperty("useNPA", String.valueOf(shouldUseNPA));
                Logger.logmsg("new_gdpr consent", "onConsentInfoUpdated setting firebase user property useNPA to [%s]", String.valueOf(shouldUseNPA));

                // Before native load, the preference is overwritten on every response, so the
                // latest answer is what the preferences hold.
                if (!sIsCocosLoaded) {
                    /**Cpp is not loaded yet save to prefs */
                    Logger.logmsg("new_gdpr consent", "onConsentInfoUpdated, but not saved to cpp, took %d milliseconds. User is in European Economic Area or unknown = [%b]", (System.currentTimeMillis() - timeStampForRequest[0]), isRequestLocationInEAAOrUnknown);
                    sBridge.getSharedPreferncesInstance().edit().putBoolean(KEY_TAG_FOR_IS_LOCATION_IN_EAA, isRequestLocationInEAAOrUnknown).apply();
                    mIsLocationSaved = false;
                } else {
                    mIsLocationSaved = true;
                    // After native load, the native setter runs only when no preference exists
                    // yet. For example, a response stored before load leaves the key in place, so
                    // a later response after load skips setUserInEea.
                    if (!sBridge.getSharedPreferncesInstance().contains(KEY_TAG_FOR_IS_LOCATION_IN_EAA)) {
                        //location was not previously saved to cpp, save now
                        Logger.logmsg("new_gdpr consent", "onConsentInfoUpdated, saved to cpp from consent sdk response, took %d milliseconds. User is in European Economic Area or unknown = [%b]", (System.currentTimeMillis() - timeStampForRequest[0]), isRequestLocationInEAAOrUnknown);
                        // The pref is written before the native setter is called. The device is
                        // not made a consent test device, so its real location stays in use.
                        sBridge.getSharedPreferncesInstance().edit().putBoolean(KEY_TAG_FOR_IS_LOCATION_IN_EAA, isRequestLocationInEAAOrUnknown).apply();
                        setUserInEea(isRequestLocationInEAAOrUnknown);
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failure only logs. The EEA flag and mIsLocationSaved keep their earlier
                // values.
                Logger.logmsg("new_gdpr consent", "onFailedToUpdateConsentInfo because [%s], unknown user location", errorDescription);
            }
        };

        Logger.logmsg("new_gdpr consent", "Requesting consent info update now");
        // Set just before the request so the listener's logs measure the round trip.
        timeStampForRequest[0] = System.currentTimeMillis();
        final ConsentInformation consentInformation = AdsModule.consentInformation.get();
        // If the reference was cleared, no request is sent and the listener never runs.
        if (consentInformation != null) {
            consentInformation.requestConsentInfoUpdate(publisherIds, consentInfoUpdateListener);
        }
    }

    public boolean getIsShouldCallVideoAvailable() {
        // Lets the native side, once loaded, learn that a video became available while it was
        // down.
        return sShouldCallVideoAvailable;
    }

    public void setIsCocosLoaded(boolean pIsCocosLoaded) {
        // Writes a static flag, so it affects every instance and the static callbacks.
        sIsCocosLoaded = pIsCocosLoaded;
    }

    public void createAds() {
        // Only the rewarded video is built here. After the first call, later calls do nothing.
        if (!mHasCreatedAds) {
            mHasCreatedAds = true;
            Logger.logmsg("AdMobAds", "Creating ads");
            createRewardedVideo();
        }
    }

    private void createMiscAds() {
    }

    private void createInterstitialAds() {
        // Creates the main interstitial, then the exit one when remote config allows it.
        createInterstitial();
        createInterOnExit();
    }

    private void createStaticInterstitial() {
        Logger.logmsg(Logger.INTER_STATIC, "Got a call to create static interstitial");
        // Built only when remote config enables it and no static interstitial exists yet. An
        // existing object is kept.
        boolean shouldShowStaticInterstitial = RemoteConfigManger.getInstance().shouldShowStaticInterstitial();
        if (shouldShowStaticInterstitial) {
            Logger.logmsg(Logger.INTER_STATIC, "Static interstitial is active in firebase, creating static inter");
            if (mInterStatic == null) {
                mInterStatic = AdFactory.createInterstitial(getActivity(), this, true, false, false);
            }
        } else {
            Logger.logmsg(Logger.INTER_STATIC, "Static interstitial is not active in firebase");
        }
    }

    private void createInterstitial() {
        Logger.logmsg("Nortarix_Huawei_interstitial", "createInterstitial start");
        //the main interstitial is created only once
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                {
                    if (mSelectedInterstitial == null) {
                        mSelectedInterstitial = AdFactory.createInterstitial(getActivity(), AdsModule.this, false, false, false);
                    }
                    Logger.logmsg("Nortarix_Huawei_interstitial", "createInterstitial method when no waterfall. Selected interstitial is [%s]", mSelectedInterstitial.getClass().getSimpleName());
                }
            }
        });
    }

    private void createInterOnExit() {
        Logger.logmsg(Logger.INTER_EXIT, "Got a call to create interstitial on exit");
        boolean interEx = RemoteConfigManger.getInstance().shouldShowInterstitialOnExit();
        Logger.logmsg(Logger.INTER_EXIT, "Interstitial on exit active in FireBase = [%b]", interEx);
        // Built only when remote config enables it and none exists. setIsOnExit(true) marks the
        // object as the exit ad, and the unit id is read from resources only for the log.
        if (interEx) {
            if (mInterExit == null) {
                mInterExit = AdFactory.createInterstitial(getActivity(), this, false, true, false);
                mInterExit.setIsOnExit(true);
                Logger.logmsg(Logger.INTER_EXIT, "Creating interstitial on exit with ad unit id [%s]", getActivity().getString(R.string.admob_interstitial_exit_id));
            }
        } else {
            Logger.logmsg(Logger.INTER_EXIT, "Not creating interstitial on exit");
        }
    }

    private void createAppOpenAdIfNeeded(final AdsModule pAdsModule) {
    }

    private void loadAppOpenAd()
    {
    }

    private void createBanner() {
        if (mSelectedBanner == null) {
            // The factory result is checked for null before create(). A null result leaves the
            // field null, so the next call tries again.
            mSelectedBanner = AdFactory.createBanner(getActivity(), this, false);

            if (mSelectedBanner != null) {
                mSelectedBanner.create();
            }
        }
    }

    /**
     * Requires the selected banner to exist, as after showBanner, because the field is
     * dereferenced directly.
     */
    public boolean isBannerAdLoaded() {
        return mSelectedBanner.isLoaded();
    }

    public void refreshBanner() {
        // Refreshes inside the current content view and, like isBannerAdLoaded, requires the
        // selected banner to exist.
        mSelectedBanner.refresh(getActivityContentView());
    }

    public void showBanner() {

        // Sets the flag only on banners that exist before this call. The selected banner is then
        // created if needed and shown in the activity content view.
        for (IBannerInterface banner : getAllBanners()) {
            banner.setShouldShowFromCpp(true);
        }

        if (mSelectedBanner == null) {
            createBanner();
        }
        mSelectedBanner.show(getActivityContentView());
    }

    public void removeBanner() {
        // With no banner created, the loop runs over an empty list and the remove step is skipped.
        for (IBannerInterface banner : getAllBanners()) {
            banner.setShouldShowFromCpp(false);
        }
        if (mSelectedBanner != null) {
            mSelectedBanner.remove(getActivity());
        }
    }

    private List<IBannerInterface> getAllBanners() {
        List<IBannerInterface> retVal = new ArrayList<>();
        for (IAdInterface ad : getAdsObjectsSet()) {
            // instanceof is false for null, so the unset fields that the snapshot stores as null
            // never reach callers.
            if (ad instanceof IBannerInterface) {
                retVal.add((IBannerInterface) ad);
            }
        }
        return retVal;
    }

    public void loadAllAds() {
        // Only the rewarded video is loaded here.
        loadRv();
    }

    private void loadRv() {
        if (mSelectedRV != null) {
            mSelectedRV.load();
        }
    }

    private void loadInterstitialOnExitIfNeeded() {
        Logger.logmsg(Logger.INTER_EXIT, "Got a msg to Load inter exit");
        boolean shouldShowInterstitialOnExit = RemoteConfigManger.getInstance().shouldShowInterstitialOnExit();
        // The exit ad loads only when the object exists and remote config still enables exit
        // interstitials.
        if (mInterExit != null && shouldShowInterstitialOnExit) {
            Logger.logmsg(Logger.INTER_EXIT, "Inter on exit is active in FB");
            Logger.logmsg(Logger.INTER_EXIT, "Loading inter exit with ad unit id [%s]");
            mInterExit.load();
        } else {
            Logger.logmsg(Logger.INTER_EXIT, "Want to load inter exit but firebase value is false");
        }
    }

    private String getClassSimpleName() {
        return "AdsModule";
    }

    @Override
    public void callBackVideoAvailableChanged(IAdInterface pCreator, boolean pIsAvailable) {
        boolean fakeNoFillForRv = RemoteConfigManger.getInstance().isFakeNoFillForRv();

        // Availability is computed from the selected video's isLoaded state. A remote fake no-fill
        // forces false even for a loaded video.
        boolean isMainRvAdAvailable = !fakeNoFillForRv && mSelectedRV != null && mSelectedRV.isLoaded();
        boolean isSecondaryRvAvailable = false;

        Logger.logmsg("Rewarded_Videos", "Fake no fill for rv is [%b]", fakeNoFillForRv);
        Logger.logmsg("Rewarded_Videos", "Main Rewarded video is available [%b]", isMainRvAdAvailable);
        Logger.logmsg("Rewarded_Videos", "Secondary Rewarded video is available [%b]", isSecondaryRvAvailable);

        // If native code is loaded, the result is sent right away. Otherwise only a true result is
        // remembered. For example, with fake no-fill off, a loaded video and native code not
        // loaded, the flag is set and nothing is sent.
        if (sIsCocosLoaded) {
            boolean hasAvaialbleRewardedVideo = isMainRvAdAvailable || isSecondaryRvAvailable;
            callBackVideoAvailableInternal(hasAvaialbleRewardedVideo);
            Logger.logmsg("rewarded_interstitial", "Calling back to C++ video available is  [%b]", (isMainRvAdAvailable || isSecondaryRvAvailable));
        } else {
            if (isMainRvAdAvailable) {
                sShouldCallVideoAvailable = true;
            }
        }
    }

    public static void showVideo(final String pPlacementName) {
        // The zone is set first so that every callback this call triggers carries the new
        // placement.
        setVideoZone(pPlacementName);
        try {
            boolean shown = false;
            if (sInstance.hasAvaialbleRewardedVideo()) {
                // CrossPromotion.nativeOpened is called before the video show.
                CrossPromotion.nativeOpened();
                shown = true;
                if (sInstance.mSelectedRV.isLoaded()) {
                    sInstance.mSelectedRV.show();
                }
            }

            // With no video, a skipped finish is reported immediately, so the native caller is not
            // left waiting.
            if (!shown) {
                setVideoSkipped(true);
                callBackVideoFinishedInternal();
            }
        } catch (Exception pExcp) {
            Logger.logmsg("Rewarded_Videos", "Exception raised while trying to show rv");
            setVideoSkipped(true);
            callBackVideoFinishedInternal();
        }
    }

    private boolean hasAvaialbleRewardedVideo() {
        // The secondary flag is a literal false, so the result equals the selected video's loaded
        // state.
        boolean selectedRV = mSelectedRV != null && mSelectedRV.isLoaded();
        boolean secondaryRV = false;


        return selectedRV || secondaryRV;
    }

    public boolean canShowVideoAd() {
        return hasAvaialbleRewardedVideo();
    }


    @Override
    public void callBackVideoEnded() {
        // The callback runs on the UI thread. The zone and skipped flag are read when it runs, so
        // setVideoSkipped must happen before then.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsModule.callBackVideoFinishedInternal();
            }
        });
    }

    public Activity getActivity() {
        // Every use of the Activity in this class goes through the bridge.
        return sBridge.getActivity();
    }

    public void startInitialization(Activity pActivity) {
        // With the initial static values, all three mediators are ADMOB, so this condition holds.
        if (EMediators.ADMOB == mInterstitialMediator || EMediators.ADMOB == mRvMediator || EMediators.ADMOB == mBannerMediator) {
            Reskinner_Flurry();
            Reskinner_AOL();
            Reskinner_MoPub();
            Reskinner_Smaato();
        }
    }

    public void onInterstitialOpened() {
        // Shows the pre-layer over the content view together with the selected interstitial.
        getPreInterstitialPreLayer().showPreInterstitial(getActivityContentView(), mSelectedInterstitial, getActivity(), this);
    }

    public ViewGroup getActivityContentView() {
        return sBridge.getActivityContentView();
    }

    /**
     * The set snapshots the ad fields as they are on each call, so an ad created later is included
     * from then on. Fields still unset add null, which is why callers skip null entries.
     */
    private Set<IAdInterface> getAdsObjectsSet() {
        // Double-brace initialization creates an anonymous HashSet subclass. Being a set, it keeps
        // at most one null however many fields are unset, and repeated references collapse into
        // one entry.
        return new HashSet<IAdInterface>() {
            {
                add(mSelectedBanner);
                add(mSelectedInterstitial);
                add(mInterExit);
                add(mInterStatic);
                add(mSelectedRV);
                add(mRewardedInterstitial);
            }
        };
    }

    @Override
    public void callBackDismissInterstitialAd() {
        // The finished callback is delayed 200 ms through the content view. It is sent immediately
        // when there is no view or when posting throws.
        try {
            if (getActivityContentView() != null) {
                getActivityContentView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdsModule.callBackInterstitialAdFinished();
                    }
                }, 200);
            } else {
                callBackInterstitialAdFinished();
            }
        } catch (Exception pExcp) {
            callBackInterstitialAdFinished();
        }
    }

    private void SetMediatorPriority(EAdType pEAdType) {

        Logger.logmsg("mediator_priority", "Setting mediator priority for ad of type [%s]", pEAdType.name());
        // Remote values 1, 2 and 3 choose the mediator with the same numbering as
        // getDefaultMediatorPraiorityAsInt. Any other value leaves the static field unchanged; for
        // example, 2 for VIDEO sets mRvMediator to the constant mapped to 2.
        int priorityFromRemoteConfig = RemoteConfigManger.getInstance().getMediatorPriority(pEAdType);


        Logger.logmsg("mediator_priority", "Priority received from firebase for ad of type [%s] is [%d]", pEAdType.name(), priorityFromRemoteConfig);
        switch (priorityFromRemoteConfig) {
            case 1:
                if (EAdType.BANNER == pEAdType) {
                    mBannerMediator = EMediators.ADMOB;
                    Logger.logmsg("mediator_priority", "Setting mediator of banner to [%s]", mBannerMediator.name());
                } else if (EAdType.INTERSTITIAL == pEAdType) {
                    mInterstitialMediator = EMediators.ADMOB;
                    Logger.logmsg("mediator_priority", "Setting mediator of interstitial to [%s]", mInterstitialMediator.name());
                } else if (EAdType.VIDEO == pEAdType) {
                    mRvMediator = EMediators.ADMOB;
                    Logger.logmsg("mediator_priority", "Setting mediator of RV to [%s]", mRvMediator.name());
                }
                break;
            case 2:
                if (EAdType.BANNER == pEAdType) {
                    mBannerMediator = EMediators.IRONSOURCE;
                    Logger.logmsg("mediator_priority", "Setting mediator of Banner to [%s]", mBannerMediator.name());
                } else if (EAdType.INTERSTITIAL == pEAdType) {
                    mInterstitialMediator = EMediators.IRONSOURCE;
                    Logger.logmsg("mediator_priority", "Setting mediator of interstitial to [%s]", mInterstitialMediator.name());
                } else if (EAdType.VIDEO == pEAdType) {
                    mRvMediator = EMediators.IRONSOURCE;
                    Logger.logmsg("mediator_priority", "Setting mediator of RV to [%s]", mRvMediator.name());
                }
                break;
            case 3:
                if (EAdType.BANNER == pEAdType) {
                    mBannerMediator = EMediators.MOPUB;
                    Logger.logmsg("mediator_priority", "Setting mediator of Banner to [%s]", mBannerMediator.name());
                } else if (EAdType.INTERSTITIAL == pEAdType) {
                    mInterstitialMediator = EMediators.MOPUB;
                    Logger.logmsg("mediator_priority", "Setting mediator of interstitial to [%s]", mInterstitialMediator.name());
                } else if (EAdType.VIDEO == pEAdType) {
                    mRvMediator = EMediators.MOPUB;
                    Logger.logmsg("mediator_priority", "Setting mediator of RV to [%s]", mRvMediator);
                }
                break;
        }
    }

    /**
     * Priorities are applied in the order banner, interstitial, video, and each type reads its own
     * remote value.
     */
    private void setMediatorPriority() {
        Logger.logmsg("nortarix_admob_init", "Setting mediator priorities");
        Logger.logmsg("Nortarix_Huawei_log", "Manufacturer is [%s]", Build.MANUFACTURER);
        SetMediatorPriority(EAdType.BANNER);
        SetMediatorPriority(EAdType.INTERSTITIAL);
        SetMediatorPriority(EAdType.VIDEO);
    }

    public void setIsPremium(boolean pIsPremium) {

    }

    public String getTestDeviceId() {
        // Hashes ANDROID_ID with MD5 and uppercases the hex. The result is the id passed to
        // addTestDevice in setLocationToEEA.
        return MD5(Settings.Secure.getString(getActivity().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)).toUpperCase();
    }

    private static String MD5(String pText) {
        String retVal;
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(pText.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte anArray : array) {
                // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps two and
                // preserves the leading zero. Byte 0x0A becomes 0x10A, which gives "10a" and then
                // "0a"; byte -1 masks to 0xFF, giving "1ff" and then "ff".
                sb.append(Integer.toHexString((anArray & 0xFF) | 0x100).substring(1, 3));
            }
            retVal = sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // When MD5 is unavailable the result is null.
            retVal = null;
        }
        return retVal;
    }

    /**
     * Produces lowercase hex, padding each byte to two digits with leading zeros. Like MD5 above,
     * it hashes the bytes from getBytes() in the platform default charset.
     */
    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void setSdkToTagForChildren(boolean pSetTag) {
    }

    private boolean shouldShowInterAfterOfferWall() {
        return true;
    }

    private boolean shouldShowOfflineInterstitial() {
        return false;
    }

    public static boolean isWaterFallActiveInFB(EAdType type) {
        // Each ad type has its own remote flag. Any other type returns false.
        switch (type) {
            case BANNER:
                return RemoteConfigManger.getInstance().isBannerWaterFallActiveInFireBase();
            case INTERSTITIAL:
                return RemoteConfigManger.getInstance().isInterstitialWaterFallActiveOnRemote();
            case VIDEO:
                return RemoteConfigManger.getInstance().isRvWaterFallActiveOnRemote();
            default:
                return false;
        }
    }

    private void showProgressDialogAndInterstitial(final boolean pIsExit, boolean pIsStatic) {
        boolean shouldShowProgressDialogBeforeInter = RemoteConfigManger.getInstance().shouldShowProgressDialogBeforeInter();
        // With the remote flag set, an indeterminate dialog that cannot be cancelled appears on
        // the UI thread. Otherwise the chosen interstitial shows at once. pIsExit picks mInterExit
        // over mSelectedInterstitial, and the chosen field must be non-null.
        if (shouldShowProgressDialogBeforeInter) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final ProgressDialog progressDiloag = ProgressDialog.show(getActivity(), "Just a second...", "Ad is loading", true, false);
                    // The show is tied to the dismiss listener, so the ad appears only after the
                    // dialog is gone.
                    progressDiloag.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (pIsExit) {
                                mInterExit.show();
                            } else {
                                mSelectedInterstitial.show();
                            }
                        }
                    });

                    // Dismisses the dialog after the delay from
                    // Interval.getMillisecondsFromSeconds(2.0f), which triggers the listener
                    // above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDiloag.dismiss();
                        }
                    }, Interval.getMillisecondsFromSeconds(2.0f));
                }
            });
        } else if (pIsExit) {
            mInterExit.show();
        } else {
            mSelectedInterstitial.show();
        }
    }
    private void Reskinner_AOL() {
    }

    private void Reskinner_Flurry() {
    }

    private void Reskinner_MoPub() {
    }

    private void Reskinner_Smaato() {
    }

    /**
     * Returns the exit interstitial, or null while it has not been created.
     */
    public IAdInterface getInterOnExit() {
        return mInterExit;
    }

    public static void setMobileAdsMute(boolean pIsMute) {
    }

    public static void showAdPopup() {

    }

    public static void startAdmobMediationTestMenu() {
    }
}

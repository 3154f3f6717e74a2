/*
 * Base for interstitial ads that turns lifecycle events into state changes, retries and reports.
 * Events run under the shared lifecycle lock. A load success stamps the load time for isExpired
 * and clears retries, while a failure schedules a retry and logs a Firebase event. A show success
 * brings up the pre-interstitial layer; a dismissal removes it, notifies the module, queues a
 * reset of the last interstitial time and starts the next load. Four flags choose the type label
 * used in log messages.
 */
package com.nortarix.monetization.ads.infrastructure.rootclasses;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortarix.crosspromotion.CrossPromotion;
import com.nortarix.global_module.Logger;
import com.nortarix.monetization.ads.AdsModule;
import com.nortarix.monetization.ads.infrastructure.enums.EFullAdLifeCycle;
import com.nortarix.monetization.ads.infrastructure.interfaces.IInterstitialInterface;

import java.util.Locale;

public abstract class InterstitialAd extends Ad implements IInterstitialInterface
{
    /**
     * Log tag shared by the two Firebase failure reports.
     */
    public static final String DROP_IN_INTERSTITIALS_RESEARCH = "Drop in Interstitials Research";

    /**
     * Set by callers through the interface setters; here they only choose the label from
     * getNameForInterstitialType.
     */
    private boolean mIsStatic;
    private boolean mIsExit;
    private boolean mIsOnStart;
    private boolean mIsRewarded;

    protected InterstitialAd(Activity activity, AdsModule adsModule)
    {
        super(activity, adsModule);
    }

    @Override
    public void setIsRewarded(boolean isRewarded)
    {
        mIsRewarded = isRewarded;
    }

    @Override
    public boolean isRewarded()
    {
        return mIsRewarded;
    }

    @Override
    public void setIsStatic(boolean isStatic)
    {
        mIsStatic = isStatic;
    }

    @Override
    public boolean isStatic()
    {
        return mIsStatic;
    }

    @Override
    public void setIsOnExit(boolean isExit)
    {
        mIsExit = isExit;
    }

    @Override
    public boolean isOnExit()
    {
        return mIsExit;
    }

    @Override
    public void setIsOnStart(boolean isOnStart)
    {
        mIsOnStart = isOnStart;
    }

    @Override
    public boolean isOnStart()
    {
        return mIsOnStart;
    }

    /**
     * Flags are checked in a fixed order, so an ad marked both rewarded and exit is labelled
     * "Rewarded"; with no flag set it is "Regular".
     */
    protected String getNameForInterstitialType()
    {
        if(isRewarded())
        {
            return "Rewarded";
        }
        if(isOnExit())
        {
            return  "Exit";
        }
        if(isOnStart())
        {
            return  "Start";
        }
        if(isStatic())
        {
            return  "Static";
        }
        return "Regular";
    }

    protected void handleAdLifeCycle(EFullAdLifeCycle eFullAdLifeCycle)
    {
        handleAdLifeCycle(eFullAdLifeCycle, null);
    }

    protected void handleAdLifeCycle(EFullAdLifeCycle eFullAdLifeCycle, String errorMsg)
    {
        synchronized(LOCK_LIFE_CYCLE)
        {
            // The message is built before state changes, so a LOADED_FAIL log shows the adapter
            // name before it is reset to "NA".
            final String logMsg = getLogMessageForLifeCycleEvent(eFullAdLifeCycle);
            Logger.logmsg(getLogTags(), logMsg);
            switch(eFullAdLifeCycle)
            {
                case LOADED_SUCCESS:
                    setIsLoading(false);
                    // isExpired measures against this timestamp.
                    setLoadTime(System.currentTimeMillis());
                    setIsLoaded(true);
                    // Resets the failure count and cancels any retry still queued from earlier
                    // failures.
                    handleReloadActionOnLoad();
                    break;
                case LOADED_FAIL:
                    setIsLoading(false);
                    setAdapterName(null);
                    setIsLoaded(false);
                    // Schedules the next load() on the calling thread's Looper, so this event must
                    // arrive on a thread that has one.
                    handleReloadActionOnFailedLoad();
                    reportInterstitialLoadFailEvent();
                    break;
                case GENERAL_ERROR:
                    // The extra error text is logged as a second line only when present; the
                    // dismissal callback is sent either way.
                    if(!TextUtils.isEmpty(errorMsg))
                    {
                        Logger.logmsg(getLogTags(), errorMsg);
                    }
                    getICallBacksToCpp().callBackDismissInterstitialAd();
                    break;
                case SHOW_SUCCESS:
                    // Shows the pre-interstitial layer over the module's content view, then marks
                    // the ad as used: isLoaded turns false until the next load success, while
                    // isShowing turns true.
                    getAdsModule().getPreInterstitialPreLayer()
                            .showPreInterstitial(getAdsModule().getActivityContentView(), this, getActivity(), getAdsModule());
                    //interstitial show
                    setIsLoaded(false);
                    setIsShowing(true);
                    break;
                case SHOW_FAIL:
                    // A failed show is reported to the module as a dismissal, followed by a
                    // Firebase event carrying the show failure reason.
                    setIsShowing(false);
                    getAdsModule().callBackDismissInterstitialAd();
                    reportInterstitialShowFailEvent();
                    break;
                case DISMISSED:
                    setIsShowing(false);
                    getAdsModule().getPreInterstitialPreLayer().dismissPreInterstitial(getActivity());
                    getAdsModule().callBackDismissInterstitialAd();
                    // Queues a call to AdsModule's resetLastInterstitialTime by class and method
                    // name, with no arguments.
                    AdsModule.sBridge.addToNativeMethodsQueue(AdsModule.class.getName(), "resetLastInterstitialTime", null, null);
                    // load() runs while LOCK_LIFE_CYCLE is held; Java monitors are reentrant, so a
                    // load that reports an event synchronously on this thread does not block.
                    load();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getLogMessageForLifeCycleEvent(EFullAdLifeCycle eventType)
    {
        String logMsg = "";
        // Returns an empty string when logging is off, skipping the label and unit id lookups.
        if(Logger.isLoggingEnabled())
        {
            String mediator = getMediator().name();
            switch(eventType)
            {
                case LOADED_SUCCESS:
                    logMsg = String.format(Locale.getDefault(), "[%s] Interstitial of type [%s] with ad unit id [%s] was loaded successfully. adapter is [%s]", mediator, getNameForInterstitialType(), getAdUnitId(), getAdapterName());
                    break;
                case LOADED_FAIL:
                    logMsg = String.format(Locale.getDefault(), "[%s] Interstitial of type [%s] with ad unit id [%s] failed to load. adapter is [%s]. Reason is [%s]", mediator, getNameForInterstitialType(), getAdUnitId(), getAdapterName(), getLoadFailReason());
                    break;
                case IMPRESSION:
                    logMsg = String.format(Locale.getDefault(), "[%s] Interstitial of type [%s] with ad unit id [%s] recorded impression. adapter is [%s]", mediator, getNameForInterstitialType(), getAdUnitId(), getAdapterName());
                    break;
                case CLICKED:
                    logMsg = String.format(Locale.getDefault(), "[%s] Interstitial of type [%s] with ad unit id [%s] clicked. adapter is [%s]", mediator, getNameForInterstitialType(), getAdUnitId(), getAdapterName());
                    break;
                case SHOW_SUCCESS:
                    logMsg = String.format(Locale.getDefault(), "[%s] Interstitial of type [%s] with ad unit id [%s] showed. adapter is [%s]", mediator, getNameForInterstitialType(), getAdUnitId(), getAdapterName());
                    break;
                case SHOW_FAIL:
                    logMsg = String.format(Locale.getDefault(), "[%s] Interstitial of type [%s] with ad unit id [%s] failed to show. adapter is [%s]. reason is [%s]", mediator, getNameForInterstitialType(), getAdUnitId(), getAdapterName(), getShowFailReason());
                    break;
                case DISMISSED:
                    logMsg = String.format(Locale.getDefault(), "[%s] Interstitial of type [%s] with ad unit id [%s] dismissed. adapter is [%s]", mediator, getNameForInterstitialType(), getAdUnitId(), getAdapterName());
                    break;
                default:
                    logMsg = String.format(Locale.getDefault(), "[%s] Interstitial of type [%s] with ad unit id [%s] triggered unknown event. adapter is [%s]", mediator, getNameForInterstitialType(), getAdUnitId(), getAdapterName());
                    break;
            }
        }
        return logMsg;
    }

    @Override
    public void show()
    {
        CrossPromotion.nativeOpened();
    }

    protected void reportInterstitialLoadFailEvent()
    {
        // The type is the EAdType name, and the reason falls back to "UnKnown" when none was set;
        // the same bundle is then written to the log.
        Bundle params = new Bundle();
        params.putString("Interstitial_type", getAdType().name());
        params.putString("Fail_reason", getLoadFailReason());
        FirebaseAnalytics.getInstance(getActivity()).logEvent("Interstitial_load_failed", params);
        Logger.logmsg(DROP_IN_INTERSTITIALS_RESEARCH, "Reporting firebase interstitial failed to load with the params [%s]", params.toString());
    }

    protected void reportInterstitialShowFailEvent()
    {
        Bundle params = new Bundle();
        params.putString("Interstitial_type", getAdType().name());
        params.putString("Fail_reason", getShowFailReason());
        FirebaseAnalytics.getInstance(getActivity()).logEvent("Interstitial_show_failed", params);
        Logger.logmsg(DROP_IN_INTERSTITIALS_RESEARCH, "Reporting firebase interstitial failed to show with the params [%s]", params.toString());
    }
}

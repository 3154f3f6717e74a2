package com.nortarix.monetization.ads.infrastructure.interfaces;

import android.app.Activity;

import com.nortarix.global_module.EAdType;
import com.nortarix.monetization.ads.AdsModule;
import com.nortarix.monetization.ads.infrastructure.enums.EFullAdLifeCycle;
import com.nortarix.monetization.ads.infrastructure.enums.EMediators;

/**
 * Common contract for a single ad slot. load() comes before show(), and the flags below track that
 * cycle.
 */
public interface IAdInterface
{

    /**
     * get the actual tags to use for the current log
     * @return tags to use for log
     */
    String[] getLogTags();

    /**
     * step 1 load the ad
     */
    void load();

    /**
     * step 2 show the ad
     */
    void show();

    /**
     * Lifecycle hooks forwarded from the host activity. destroy() ends use of this ad.
     */
    void onResume();

    void onPause();

    void destroy();

    /**
     * @return TRUE if the ad done it's loading process
     */
    boolean isLoaded();

    /**
     * @param loaded : TRUE if the ad done it's loading process
     */
    void setIsLoaded(boolean loaded);

    /**
     * @return the current adType
     */
    EAdType getAdType();

    /**
     * @return TRUE if the ad is showing
     * FALSE if it's not showing.
     */
    boolean isShowing();

    /**
     * called when the ad is showing in order to set the value
     * @param showing TRUE when showing . FALSE when it's dismissed.
     */
    void setIsShowing(boolean showing);

    /**
     * @return the ad unit id
     */
    String getAdUnitId();

    EMediators getMediator();

    /**
     * call this on load success in order to re-set the "last load time".
     * @param nLoadTime last load time in millis.
     */
    void setLoadTime(long nLoadTime);

    /**
     * @return TRUE if the ad were loaded "long time ago" in which case a call to
     * {@link #isLoaded()}  will still return true but the ad is out of date.
     */
    boolean isExpired();

    /**
     * In Ad, the stored name is the last dot-separated part of the class name with "Adapter"
     * removed.
     */
    String getAdapterName();

    void setAdapterName(String adapterName);

    /**
     * In Ad, an empty or null reason is ignored, so the last non-empty reason is kept.
     */
    String getLoadFailReason();

    void setLoadFailReason(String loadFailReason);

    String getShowFailReason();

    void setShowFailReason(String showFailReason);


    /**
     * Set while a load request is in flight, separate from isLoaded().
     */
    boolean isLoading();

    void setIsLoading(boolean isLoading);

    /**
     * determine weather CPP should receive expired NO_FILL callback
     * @return TRUE if CPP should receive expired NO_FILL callback
     */
    boolean isFakNoFillActive();

    /**
     * In the root classes this is an empty string while logging is disabled.
     */
    String getLogMessageForLifeCycleEvent(EFullAdLifeCycle eventType);

    Activity getActivity();

    AdsModule getAdsModule();
}

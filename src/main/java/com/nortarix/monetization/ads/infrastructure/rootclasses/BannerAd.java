/*
 * Base for banner ads that turns lifecycle events into state changes and reports.
 * handleAdLifeCycle runs under the shared lifecycle lock and logs a message built by
 * getLogMessageForLifeCycleEvent. It then updates the loading and loaded flags, shows the popup
 * content on load success and hides it on failure, and reports clicks to Firebase and the bridge.
 * Unlike interstitials, banners set no load time and schedule no retry here. mShouldShowFromCpp is
 * an atomic flag that other code sets and reads through the accessors.
 */
package com.nortarix.monetization.ads.infrastructure.rootclasses;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.nortarix.global_module.Logger;
import com.nortarix.monetization.ads.AdsModule;
import com.nortarix.monetization.ads.FireBaseAnalytics;
import com.nortarix.monetization.ads.infrastructure.enums.AdEvents;
import com.nortarix.monetization.ads.infrastructure.enums.EFullAdLifeCycle;
import com.nortarix.monetization.ads.infrastructure.interfaces.IBannerInterface;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BannerAd extends Ad implements IBannerInterface
{

    /**
     * Window that hosts the banner view; the lifecycle code checks hasPopUpWindow before touching
     * it.
     */
    protected PopupWindow mPopupWindow;

    /**
     * Atomic, so a value set on one thread is seen by readers on another without extra locking.
     */
    protected final AtomicBoolean mShouldShowFromCpp = new AtomicBoolean(false);

    protected BannerAd(Activity activity, AdsModule adsModule)
    {
        super(activity, adsModule);
    }

    @Override
    public void setShouldShowFromCpp(boolean value)
    {
        mShouldShowFromCpp.set(value);
    }

    @Override
    public boolean getShouldShowFromCpp()
    {
        return mShouldShowFromCpp.get();
    }

    @Override
    public PopupWindow getPopUpWindow()
    {
        return mPopupWindow;
    }

    protected void handleAdLifeCycle(EFullAdLifeCycle eFullAdLifeCycle)
    {
        handleAdLifeCycle(eFullAdLifeCycle, null);
    }

    protected void handleAdLifeCycle(EFullAdLifeCycle eFullAdLifeCycle, String errorMsg)
    {
        synchronized(LOCK_LIFE_CYCLE)
        {
            // The message is built before the state changes, so a LOADED_FAIL log still shows the
            // adapter name that setAdapterName(null) is about to replace with "NA".
            final String logMsg = getLogMessageForLifeCycleEvent(eFullAdLifeCycle);
            Logger.logmsg(getLogTags(), logMsg);

            switch(eFullAdLifeCycle)
            {
                case LOADED_SUCCESS:
                    // Loading is cleared before loaded is set, so the two flags are not both true
                    // after this step.
                    setIsLoading(false);
                    if(hasPopUpWindow())
                    {
                        getPopUpWindow().getContentView().setVisibility(View.VISIBLE);
                    }
                    setIsLoaded(true);
                    break;
                case LOADED_FAIL:
                    setIsLoading(false);
                    setAdapterName(null);
                    if(hasPopUpWindow()
                            && getPopUpWindow().getContentView() != null)
                    {
                        getPopUpWindow().getContentView().setVisibility(View.GONE);
                    }
                    setIsLoaded(false);
                    break;
                case CLICKED:
                    // Clicks go to Firebase as BANNER_TAP and to the bridge with the cleaned
                    // adapter name from getAdapterName.
                    FireBaseAnalytics.reportFireBaseRegularAdEvent(getAdType(), AdEvents.BANNER_TAP, getActivity());
                    AdsModule.sBridge.reportEventBannerTap(getAdapterName());
                    break;
                // Impression, show and dismiss events are only logged.
                default:
                    break;
            }
        }
    }

    @Override
    public String getLogMessageForLifeCycleEvent(EFullAdLifeCycle eventType)
    {
        String logMsg = "";
        // With logging off this returns an empty string without calling getAdUnitId, so no unit id
        // lookup happens just for a log.
        if(Logger.isLoggingEnabled())
        {
            String mediator = getMediator().name();
            switch(eventType)
            {
                case LOADED_SUCCESS:
                    logMsg = String.format(Locale.getDefault(), "[%s] Banner with ad unit id [%s] was loaded successfully. adapter is [%s]", mediator, getAdUnitId(), getAdapterName());
                    break;
                case LOADED_FAIL:
                    logMsg = String.format(Locale.getDefault(), "[%s] Banner with ad unit id [%s] failed to load. adapter is [%s]. Reason is [%s]", mediator, getAdUnitId(), getAdapterName(), getLoadFailReason());
                    break;
                case CLICKED:
                    logMsg = String.format(Locale.getDefault(), "[%s] Banner with ad unit id [%s] clicked. adapter is [%s]", mediator, getAdUnitId(), getAdapterName());
                    break;
                case IMPRESSION:
                    logMsg = String.format(Locale.getDefault(), "[%s] Banner with ad unit id [%s] recorded impression. adapter is [%s]", mediator, getAdUnitId(), getAdapterName());
                    break;
                case SHOW_SUCCESS:
                    logMsg = String.format(Locale.getDefault(), "[%s] Banner with ad unit id [%s] showed. adapter is [%s]", mediator, getAdUnitId(), getAdapterName());
                    break;
                case SHOW_FAIL:
                    logMsg = String.format(Locale.getDefault(), "[%s] Banner with ad unit id [%s] failed to show. adapter is [%s]. reason is [%s]", mediator, getAdUnitId(), getAdapterName(), getShowFailReason());
                    break;
                case DISMISSED:
                    logMsg = String.format(Locale.getDefault(), "[%s] Banner with ad unit id [%s] dismissed. adapter is [%s]", mediator, getAdUnitId(), getAdapterName());
                    break;
                // GENERAL_ERROR and any event without its own case share the generic text.
                case GENERAL_ERROR:
                default:
                    logMsg = String.format(Locale.getDefault(), "[%s] Banner with ad unit id [%s] triggered unknown event. adapter is [%s]", mediator, getAdUnitId(), getAdapterName());
                    break;
            }
        }
        return logMsg;
    }
}

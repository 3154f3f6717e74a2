/*
 * Hands out no ad objects: each factory method returns null, so callers get no interstitial,
 * banner or rewarded video from it. createInterstitial only logs the requested flags and the name
 * of AdsModule's current interstitial mediator before returning.
 */
package com.nortarix.monetization.ads;

import android.app.Activity;

import com.nortarix.global_module.Logger;
import com.nortarix.monetization.ads.infrastructure.interfaces.IBannerInterface;
import com.nortarix.monetization.ads.infrastructure.interfaces.IInterstitialInterface;
import com.nortarix.monetization.ads.infrastructure.interfaces.IRewardedVideoInterface;

public class AdFactory {
    public static IInterstitialInterface createInterstitial(Activity activity, AdsModule module, boolean forStatic, boolean forExit, boolean forFirstAdOfSession){
        Logger.logmsg("AdMobAds_Interstitial", "Got a call to create inter static [%b], exit [%b], start [%b]. Mediator is [%s]", forStatic, forExit, forFirstAdOfSession, AdsModule.mInterstitialMediator.name());
        return null;

    }

    /**
     * Every argument is unused and the result is always null.
     */
    public static IBannerInterface createBanner(Activity activity, AdsModule module, boolean forStatic){
        return null;
    }

    public static IRewardedVideoInterface createRewardedVideo(Activity activity, AdsModule module, boolean forStatic){
        return null;

    }
}

package com.nortarix.monetization.ads.infrastructure.interfaces;

/**
 * How an ad tells the ads module, and through it the C++ side, what happened.
 */
public interface ICallBacksToCpp {

    void callBackVideoAvailableChanged(IAdInterface pCreator, boolean pIsAvailable);

    void callBackVideoEnded();

    void callBackDismissInterstitialAd();
}

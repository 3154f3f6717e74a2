package com.nortarix.monetization.ads.infrastructure.interfaces;

/**
 * A rewarded video; its availability and end are reported through ICallBacksToCpp.
 */
public interface IRewardedVideoInterface extends IAdInterface {
}

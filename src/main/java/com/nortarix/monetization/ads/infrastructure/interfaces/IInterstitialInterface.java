package com.nortarix.monetization.ads.infrastructure.interfaces;

/**
 * A full-screen ad; the flags say which slot it serves.
 */
public interface IInterstitialInterface extends IAdInterface {

    void setIsRewarded(boolean isRewarded);

    boolean isRewarded();

    void setIsStatic(boolean isStatic);

    boolean isStatic();

    void setIsOnExit(boolean isExit);

    boolean isOnExit();

    void setIsOnStart(boolean isOnStart);

    boolean isOnStart();
}

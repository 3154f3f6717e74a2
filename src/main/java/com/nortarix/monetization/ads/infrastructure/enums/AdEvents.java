package com.nortarix.monetization.ads.infrastructure.enums;

/**
 * Ad events reported to analytics, each under its event name.
 */
public enum AdEvents {
    BANNER_TAP("banner_tap");

    private final String mAdEventName;

    AdEvents(String adEventName) {
        mAdEventName = adEventName;
    }

    public String getAdEventName() {
        return mAdEventName;
    }
}

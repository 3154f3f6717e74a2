/*
 * Each constant fixes two placement names when it is built, and the two getters only read them
 * back. The two names can differ for one ad kind: VIDEO is reported as "rewarded_video" in
 * analytics but as "rewarded" in paid events.
 */
package com.nortarix.global_module;

/**
 * Ad kinds, each with the placement name it is reported under in analytics events and in paid
 * events.
 */
public enum EAdType {
    BANNER("banner", "banner"),
    INTERSTITIAL("interstitial", "interstitial"),
    VIDEO("rewarded_video", "rewarded"),
    /**
     * All three native kinds share the paid-event name "native", and INTERSTITIAL_EXIT shares
     * "interstitial", so paid events cannot tell these kinds apart.
     */
    NATIVE_BANNER("native_banner", "native"),
    NATIVE_INTER("native_interstitial", "native"),
    NATIVE_SESSION_START("native_session_start", "native"),
    INTERSTITIAL_EXIT("interstitial_exit", "interstitial"),
    REWARDED_INTERSTITIAL("rewarded_interstitial", "rewarded_interstitial"),
    UNKNKOWN("unknown", "unknown");

    private final String mPlacementForFireBaseEvents;
    private final String mPlacementForPaidEvents;

    EAdType(String placementForFireBaseEvents, String placementForPaidEvents) {
        mPlacementForFireBaseEvents = placementForFireBaseEvents;
        mPlacementForPaidEvents = placementForPaidEvents;
    }

    public String getPlaceMentNameForFireBaseEvents() {
        return mPlacementForFireBaseEvents;
    }

    public String getPlaceMentNameForPaidEvents() {
        return mPlacementForPaidEvents;
    }
}

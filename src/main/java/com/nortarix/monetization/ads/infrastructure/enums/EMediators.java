package com.nortarix.monetization.ads.infrastructure.enums;

/**
 * Ad networks that can serve a slot; remote config picks one per ad type by priority (1, 2, 3).
 */
public enum EMediators {
    ADMOB,
    IRONSOURCE,
    MOPUB
}

/*
 * Stand-in for the Google consent SDK's DebugGeography (com.google.ads.consent), written for this
 * project: the location a consent update reports.
 */
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED,
    DEBUG_GEOGRAPHY_EEA,
    DEBUG_GEOGRAPHY_NOT_EEA
}

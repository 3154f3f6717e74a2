/*
 * Stand-in for the Google consent SDK's ConsentStatus (com.google.ads.consent), written for this
 * project: what the user agreed to for ads.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}

/*
 * Stand-in for the Google consent SDK's ConsentInformation (com.google.ads.consent), written for
 * this project: one per process; keeps the consent status it is told, and a consent update
 * reports that status and the location set by setDebugGeography (unset: unknown).
 */
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class ConsentInformation {

    private static ConsentInformation sInstance;

    private final Set<String> mTestDevices = new HashSet<>();
    private DebugGeography mDebugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    private ConsentStatus mConsentStatus = ConsentStatus.UNKNOWN;
    /** The location the last consent update found: true in the EEA, false outside, null unknown. */
    private Boolean mInEea;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ConsentInformation();
        }
        return sInstance;
    }

    public synchronized void addTestDevice(String deviceId) {
        mTestDevices.add(deviceId);
    }

    public synchronized void setDebugGeography(DebugGeography debugGeography) {
        mDebugGeography = debugGeography;
    }

    public synchronized void setConsentStatus(ConsentStatus consentStatus) {
        mConsentStatus = consentStatus;
    }

    public synchronized boolean isRequestLocationInEeaOrUnknown() {
        return mInEea == null || mInEea;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!hasPublisherId(publisherIds)) {
                listener.onFailedToUpdateConsentInfo("No publisher id to request consent info for");
                return;
            }
            ConsentStatus status;
            synchronized (this) {
                if (mDebugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA) {
                    mInEea = true;
                } else if (mDebugGeography == DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA) {
                    mInEea = false;
                } else {
                    mInEea = null;
                }
                status = mConsentStatus;
            }
            listener.onConsentInfoUpdated(status);
        });
    }

    /** Only tests call this: the debug geography set, DEBUG_GEOGRAPHY_DISABLED until one is. */
    public synchronized DebugGeography debugGeographyForTest() {
        return mDebugGeography;
    }

    /** Only tests call this: forgets the status, geography, test devices and location found. */
    public static synchronized void resetForTest() {
        sInstance = null;
    }

    private static boolean hasPublisherId(String[] publisherIds) {
        if (publisherIds == null || publisherIds.length == 0) {
            return false;
        }
        for (String id : publisherIds) {
            if (id == null || id.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}

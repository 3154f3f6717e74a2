/*
 * Stand-in for Play Billing's BillingResult (com.android.billingclient.api), written for this
 * project: the response code of one billing call.
 */
package com.android.billingclient.api;

public final class BillingResult {

    private final int mResponseCode;

    BillingResult(int responseCode) {
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}

/*
 * Stand-in for Play Billing's ConsumeResponseListener, written for this project: told whether a
 * purchase token was consumed.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

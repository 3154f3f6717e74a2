/*
 * Stand-in for Play Billing's BillingClientStateListener, written for this project: told when the
 * connection to the billing stand-in is set up or lost.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

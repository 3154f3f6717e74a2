/*
 * Stand-in for Play Billing's PurchasesUpdatedListener, written for this project: told how a
 * billing flow ended (purchases is null when nothing was bought).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

/*
 * Stand-in for Play Billing's PurchasesResponseListener, written for this project: receives the
 * owned purchases found by queryPurchasesAsync (never a null list).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}

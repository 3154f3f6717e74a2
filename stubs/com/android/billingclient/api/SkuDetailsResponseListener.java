/*
 * Stand-in for Play Billing's SkuDetailsResponseListener, written for this project: receives the
 * products found by querySkuDetailsAsync.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}

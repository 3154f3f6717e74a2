/*
 * Stand-in for Play Billing's Purchase, written for this project: one owned product and the token
 * that consumes it.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    private final String mSku;
    private final String mPurchaseToken;

    Purchase(String sku, String purchaseToken) {
        mSku = sku;
        mPurchaseToken = purchaseToken;
    }

    public List<String> getSkus() {
        return Collections.singletonList(mSku);
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }
}

/*
 * Stand-in for Play Billing's SkuDetails, written for this project: one product the billing
 * stand-in knows (only a test adds products).
 */
package com.android.billingclient.api;

public final class SkuDetails {

    private final String mSku;
    private final String mPrice;
    private final String mPriceCurrencyCode;

    SkuDetails(String sku, String price, String priceCurrencyCode) {
        mSku = sku;
        mPrice = price;
        mPriceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }
}

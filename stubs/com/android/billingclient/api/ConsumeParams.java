/*
 * Stand-in for Play Billing's ConsumeParams, written for this project: names the purchase token
 * to consume.
 */
package com.android.billingclient.api;

public final class ConsumeParams {

    private final String mPurchaseToken;

    private ConsumeParams(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    String getPurchaseToken() {
        return mPurchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String mPurchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        /**
         * Play Billing's build throws when no purchase token was set; here it builds with a null
         * token, which consumeAsync answers with ITEM_NOT_OWNED.
         */
        public ConsumeParams build() {
            return new ConsumeParams(mPurchaseToken);
        }
    }
}

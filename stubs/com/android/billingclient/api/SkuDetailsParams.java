/*
 * Stand-in for Play Billing's SkuDetailsParams, written for this project: the product ids and
 * product type a product query asks about.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {

    private final List<String> mSkusList;
    private final String mType;

    private SkuDetailsParams(List<String> skusList, String type) {
        mSkusList = skusList;
        mType = type;
    }

    List<String> getSkusList() {
        return mSkusList;
    }

    String getType() {
        return mType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private List<String> mSkusList = new ArrayList<>();
        private String mType;

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            mSkusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            mType = type;
            return this;
        }

        /**
         * Play Billing's build throws when the type or SKU list is unset; here it builds anyway,
         * and an unset type makes querySkuDetailsAsync find no products.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(mSkusList, mType);
        }
    }
}

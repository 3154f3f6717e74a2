/*
 * Stand-in for Play Billing's BillingClient (com.android.billingclient.api), written for this
 * project: a small in-process store where nothing is sold and nothing is owned unless a test says
 * so. Every listener is answered later on the main looper, as the real service answers.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static final Object sLock = new Object();
    /** Products on sale, by SKU. */
    private static final Map<String, SkuDetails> sProducts = new LinkedHashMap<>();
    /** Owned, not yet consumed purchases, by purchase token. */
    private static final Map<String, Purchase> sPurchases = new LinkedHashMap<>();
    /** What the next billing flow answers; null means the user cancels. */
    private static Integer sNextFlowResponse;

    private final PurchasesUpdatedListener mListener;
    private volatile boolean mConnected;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            mConnected = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!mConnected) {
            post(() -> listener.onSkuDetailsResponse(
                    new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        if (SkuType.INAPP.equals(params.getType())) {
            synchronized (sLock) {
                for (String sku : params.getSkusList()) {
                    SkuDetails details = sProducts.get(sku);
                    if (details != null) {
                        found.add(details);
                    }
                }
            }
        }
        post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mConnected) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.getSkuDetails() == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        }
        String sku = params.getSkuDetails().getSku();
        int responseCode;
        List<Purchase> purchases = null;
        synchronized (sLock) {
            if (!sProducts.containsKey(sku)) {
                return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE);
            }
            responseCode = sNextFlowResponse != null ? sNextFlowResponse : BillingResponseCode.USER_CANCELED;
            sNextFlowResponse = null;
            if (responseCode == BillingResponseCode.OK) {
                if (ownsSku(sku)) {
                    responseCode = BillingResponseCode.ITEM_ALREADY_OWNED;
                } else {
                    Purchase purchase = new Purchase(sku, UUID.randomUUID().toString());
                    sPurchases.put(purchase.getPurchaseToken(), purchase);
                    purchases = new ArrayList<>();
                    purchases.add(purchase);
                }
            }
        }
        final int flowResponse = responseCode;
        final List<Purchase> bought = purchases;
        if (mListener != null) {
            post(() -> mListener.onPurchasesUpdated(new BillingResult(flowResponse), bought));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!mConnected) {
            post(() -> listener.onQueryPurchasesResponse(
                    new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            synchronized (sLock) {
                owned.addAll(sPurchases.values());
            }
        }
        post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        int responseCode;
        if (!mConnected) {
            responseCode = BillingResponseCode.SERVICE_DISCONNECTED;
        } else {
            synchronized (sLock) {
                responseCode = token != null && sPurchases.remove(token) != null
                        ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
            }
        }
        post(() -> listener.onConsumeResponse(new BillingResult(responseCode), token));
    }

    /** Only tests call this: puts a product on sale. */
    public static void addProductForTest(String sku, String price, String priceCurrencyCode) {
        synchronized (sLock) {
            sProducts.put(sku, new SkuDetails(sku, price, priceCurrencyCode));
        }
    }

    /** Only tests call this: the user owns an unconsumed purchase of sku, with that token. */
    public static void addPurchaseForTest(String sku, String purchaseToken) {
        synchronized (sLock) {
            sPurchases.put(purchaseToken, new Purchase(sku, purchaseToken));
        }
    }

    /**
     * Only tests call this: says how the next billing flow ends. OK buys the product (the
     * listener gets OK and a new Purchase for it, owned until consumed; ITEM_ALREADY_OWNED if an
     * unconsumed purchase of it exists); any other code is handed on with null purchases.
     * Without this a flow ends USER_CANCELED.
     */
    public static void answerNextFlowForTest(int responseCode) {
        synchronized (sLock) {
            sNextFlowResponse = responseCode;
        }
    }

    /** Only tests call this: no products, no purchases, flows cancelled. */
    public static void resetForTest() {
        synchronized (sLock) {
            sProducts.clear();
            sPurchases.clear();
            sNextFlowResponse = null;
        }
    }

    private static boolean ownsSku(String sku) {
        for (Purchase purchase : sPurchases.values()) {
            if (purchase.getSkus().contains(sku)) {
                return true;
            }
        }
        return false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {

        private PurchasesUpdatedListener mListener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}

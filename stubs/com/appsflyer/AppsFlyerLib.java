/*
 * Stand-in for the AppsFlyer SDK's AppsFlyerLib, written for this project: a plain stand-in of the
 * attribution service. It keeps the dev key it is started with, and validates a purchase by its
 * own fields (a purchase with a SKU and a token is valid), answering the registered listener on
 * the main thread.
 */
package com.appsflyer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerStandIn";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String mDevKey;
    private AppsFlyerInAppPurchaseValidatorListener mValidatorListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void init(String devKey) {
        mDevKey = devKey;
    }

    public void start() {
        Log.i(TAG, "started with dev key " + mDevKey);
    }

    public void registerValidatorListener(AppsFlyerInAppPurchaseValidatorListener listener) {
        mValidatorListener = listener;
    }

    public void validateAndLogInAppPurchase(String sku, String purchaseToken) {
        final AppsFlyerInAppPurchaseValidatorListener listener = mValidatorListener;
        if (listener == null) {
            return;
        }
        final boolean valid = !TextUtils.isEmpty(sku) && !TextUtils.isEmpty(purchaseToken);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                listener.onValidateInApp();
            } else {
                listener.onValidateInAppFailure("purchase has no SKU or token");
            }
        });
    }
}

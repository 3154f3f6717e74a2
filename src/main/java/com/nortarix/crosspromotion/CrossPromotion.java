package com.nortarix.crosspromotion;

import android.app.Activity;
import android.util.Log;

import com.nortarix.global_module.BridgeInterfaceHeader;

/**
 * The studio's cross-promotion module. It is told when the game hands the screen to another app
 * or a system screen (store, sign-in, share, ad), so that the return is not taken for a new
 * session.
 */
public class CrossPromotion {
    private static final String TAG = "cross_promotion";
    private static CrossPromotion sInstance;
    private static long sLastNativeOpenedMillis;

    private final Activity mActivity;
    private final BridgeInterfaceHeader mBridge;
    private boolean mJavaLoggingEnabled;

    private CrossPromotion(Activity activity, BridgeInterfaceHeader bridge) {
        mActivity = activity;
        mBridge = bridge;
    }

    public static void initCrossPromotion(Activity activity, BridgeInterfaceHeader bridge) {
        sInstance = new CrossPromotion(activity, bridge);
    }

    /**
     * Null until initCrossPromotion has run.
     */
    public static CrossPromotion getInstance() {
        return sInstance;
    }

    public void setJavaLoggingEnabled() {
        mJavaLoggingEnabled = true;
    }

    /**
     * Records when the game last opened another app or system screen.
     */
    public static void nativeOpened() {
        sLastNativeOpenedMillis = System.currentTimeMillis();
        if (sInstance != null && sInstance.mJavaLoggingEnabled) {
            Log.i(TAG, "Native screen opened over " + sInstance.mActivity.getClass().getSimpleName()
                    + ", cocos loaded = " + sInstance.mBridge.isCocosLoaded());
        }
    }
}

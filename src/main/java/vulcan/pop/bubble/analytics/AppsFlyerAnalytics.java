package vulcan.pop.bubble.analytics;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.nortarix.global_module.Logger;

import vulcan.pop.bubble.R;
import vulcan.pop.bubble.outsource.InAppPurchases;

/**
 * Wraps the AppsFlyer attribution SDK, started with the app's dev key
 * (R.string.appsflyer_dev_key). A purchase sent for validation is answered through the listener
 * registered by checkAppsflyerValidationCallBack, which hands the result back to InAppPurchases.
 */
public class AppsFlyerAnalytics {
    private static final String TAG = "nortarix_appsflyer";
    private static AppsFlyerAnalytics sInstance;
    private static Purchase sPurchaseInValidation;

    public static synchronized AppsFlyerAnalytics getInstance() {
        if (sInstance == null) {
            sInstance = new AppsFlyerAnalytics();
        }
        return sInstance;
    }

    public boolean isEnabled() {
        return true;
    }

    public void initAppsFlyer(Application application) {
        AppsFlyerLib.getInstance().init(application.getString(R.string.appsflyer_dev_key));
        AppsFlyerLib.getInstance().start();
    }

    public void checkAppsflyerValidationCallBack() {
        AppsFlyerLib.getInstance().registerValidatorListener(new AppsFlyerInAppPurchaseValidatorListener() {
            @Override
            public void onValidateInApp() {
                Logger.logmsg(TAG, "Purchase validated");
                InAppPurchases.handlePurchaseResponse(BillingClient.BillingResponseCode.OK, InAppPurchases.FLOW_TYPE.APPSFLYER_VERIFY, sPurchaseInValidation, null);
            }

            @Override
            public void onValidateInAppFailure(String error) {
                Logger.logmsg(TAG, "Purchase validation failed [%s]", error);
                InAppPurchases.handlePurchaseResponse(BillingClient.BillingResponseCode.ERROR, InAppPurchases.FLOW_TYPE.APPSFLYER_VERIFY, sPurchaseInValidation, null);
            }
        });
    }

    /**
     * One purchase is validated at a time; the answer reaches the listener registered above.
     */
    public static void verifyDeveloperPayloadByApsFlayer(Purchase purchase) {
        sPurchaseInValidation = purchase;
        AppsFlyerLib.getInstance().validateAndLogInAppPurchase(purchase.getSkus().get(0), purchase.getPurchaseToken());
    }
}

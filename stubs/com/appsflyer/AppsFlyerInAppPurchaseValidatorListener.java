/*
 * Stand-in for the AppsFlyer SDK's purchase validation listener, written for this project.
 */
package com.appsflyer;

public interface AppsFlyerInAppPurchaseValidatorListener {
    void onValidateInApp();

    void onValidateInAppFailure(String error);
}

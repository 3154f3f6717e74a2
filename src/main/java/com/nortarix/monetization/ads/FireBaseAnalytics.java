/*
 * Sends ad and purchase analytics events to Firebase Analytics. The regular, paid and simple
 * reporters build a parameter Bundle inside a Runnable passed to the activity's runOnUiThread.
 * That Runnable runs at once when already on the UI thread and is posted otherwise, and it
 * swallows any exception thrown while logging. The exception and app-open reporters log directly
 * on the caller's thread, with no catch.
 */
package com.nortarix.monetization.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortarix.global_module.EAdType;
import com.nortarix.global_module.Logger;
import com.nortarix.monetization.ads.infrastructure.enums.AdEvents;

import java.util.Locale;

public class FireBaseAnalytics {

    /**
     * Codes for reportAdsExceptionCatch, which uses the number's decimal string as the event name,
     * so ADS_EXCEPTION_BANNER is logged as event "3".
     */
    public static final int ADS_EXCEPTION_INTERSTITIAL_MAIN = 0;
    public static final int ADS_EXCEPTION_INTERSTITIAL_INACTIVE = 1;
    public static final int ADS_EXCEPTION_INTERSTITIAL_MORE_GAMES = 2;
    public static final int ADS_EXCEPTION_BANNER = 3;

    public static final int ADS_EXCEPTION_NATIVE_BANNER = 4;
    public static final int ADS_EXCEPTION_NATIVE_INTERSTITIAL = 5;
    public static final int ADS_EXCEPTION_NATIVE_SESSION_START = 6;
    public static final int ADS_EXCEPTION_REWARDED_VIDEO = 7;

    /**
     * The enums supply both strings: the ad type gives the placement parameter and the ad event
     * gives the Firebase event name.
     */
    public static void reportFireBaseRegularAdEvent(EAdType adEventType, AdEvents regularEventType, Activity activity){
        Logger.logmsg("_FRBS_","FireEvent: (" + adEventType + "," + regularEventType + ")");
        String placement = adEventType.getPlaceMentNameForFireBaseEvents();
        String event = regularEventType.getAdEventName();
        sendFireBaseEvent(event , placement, activity);
        // Because the Runnable may only be queued, this line can be logged before the event is
        // actually sent.
        Logger.logmsg("AdMobAds", String.format(Locale.getDefault(), "Sending fire base event %s for ad of type %s", regularEventType, adEventType.name()));
    }

    private static void sendFireBaseEvent(String event, String placement, Activity activity) {
        Logger.logmsg("_FRBS_","Bundle-ing: (" + event + "," + placement + ")");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle;
                // Any exception from building or logging the bundle is dropped, leaving no trace
                // in the logs.
                try {
                    bundle = new Bundle(5);
                    // The level and balance parameters are always 0. The placement goes under the
                    // key "Placment" exactly as spelled, and report queries must match that key.
                    bundle.putInt("i_max_level", 0);
                    bundle.putInt("i_level", 0);
                    bundle.putInt("i_balance", 0);
                    bundle.putString("Placment", placement);
                    Logger.logmsg("_FRBS_","Logging");
                    FirebaseAnalytics.getInstance(activity).logEvent(event, bundle);
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Logs one "ad_paid" event with six parameters. ad_value is passed through unchanged as a
     * long, and the placement comes from the ad type's paid-event mapping rather than the
     * regular-event one.
     */
    public static void sendFireBasePaidEvent(EAdType adEventType, long ad_value, String ad_currency, int ad_precision, String ad_unit, String ad_mediation_network, Activity activity){
        String placement = adEventType.getPlaceMentNameForPaidEvents();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle;
                try {
                    bundle = new Bundle(6);
                    bundle.putString("ad_type", placement);
                    bundle.putLong("ad_value", ad_value);
                    bundle.putString("ad_currency", ad_currency);
                    bundle.putInt("ad_precision", ad_precision);
                    bundle.putString("ad_unit", ad_unit);
                    bundle.putString("ad_mediation_network", ad_mediation_network);
                    FirebaseAnalytics.getInstance(activity).logEvent("ad_paid", bundle);
                } catch (Exception ignore) {
                }
            }
        });
        Logger.logmsg("AdMobAds", String.format(Locale.getDefault(), "Sending fire base 'ad_paid' event for ad of type %s", adEventType.name()));
    }

    /**
     * The transaction id becomes the event name and the currency becomes the parameter key. For
     * example, ("tx1", "USD", "4.99") logs event "tx1" with USD = "4.99" as a string.
     */
    public static void reportFireBaseSimpleEvent(String srcTransactionId, String currency, String amountStr, Activity activity){
        Logger.logmsg("_FRBS_","reportFireBaseSimpleEvent: (" + srcTransactionId + ", " + currency + ", " + amountStr + ")");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle;
                try {
                    bundle = new Bundle(5);
                    bundle.putString(currency, amountStr);
                    Logger.logmsg("_FRBS_","Logging");
                    FirebaseAnalytics.getInstance(activity).logEvent(srcTransactionId, bundle);
                } catch (Exception ignore) {
                }
            }
        });
    }

    public static void reportAdsExceptionCatch(int exceptionType, Activity activity){
        String eventStr = Integer.toString(exceptionType);
        // No parameters are attached to the event.
        FirebaseAnalytics.getInstance(activity).logEvent(eventStr,null);
    }

    /**
     * Takes a Context rather than an Activity and logs at once on the calling thread, with fixed
     * parameter values.
     */
    public static void reportAppOpenTap(Context context){
        Bundle bundle =  new Bundle();
        bundle.putInt("app_open_tap", 1);
        bundle.putString("ad_source", "admob");
        FirebaseAnalytics.getInstance(context).logEvent("app_open_tap", bundle);
    }
}

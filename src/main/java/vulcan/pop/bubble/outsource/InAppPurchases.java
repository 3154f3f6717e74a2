/*
 * Wraps the billing library's BillingClient for one-time in-app products and reports every outcome
 * to native code through a queued callBackOnPurchase call. The constructor fills the id-to-SKU map
 * and the SKU list, then connects the client; once connected, product details are fetched into the
 * static skuDetailsList that Buy and the price getters read. Buy launches the billing flow on the
 * UI thread, and the purchases listener, consumption in verifyPurchase and handlePurchaseResponse
 * route each result by FLOW_TYPE to either a failure code or onPurchaseSuccessAfterVerify. Nearly
 * all state is static, so the constructor has to run before Buy, the price getters or restores
 * touch the client or maps. needToResponseToCpp marks a launched flow still waiting for its
 * answer, which onStop turns into a CANCEL.
 */
package vulcan.pop.bubble.outsource;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.nortarix.crosspromotion.CrossPromotion;
import com.nortarix.global_module.Logger;
import com.nortarix.global_module.remoteconfig.RemoteConfigManger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import vulcan.pop.bubble.R;
import vulcan.pop.bubble.analytics.AppsFlyerAnalytics;
import vulcan.pop.bubble.main.BubbleShooterOriginal;
import vulcan.pop.bubble.tools.NativeMethodsExecutorManager;

public class InAppPurchases {

    // Status codes reported to the native side
    public @interface RESPONSE_TO_CPP {
        /**
         * Values sent as the status argument of callBackOnPurchase; getStatusAsStr turns them back
         * into names for the log.
         */
        int FAILER = 1;
        int CANCEL = 2;
        int SUCCESS = 3;
        int RESTORE_SUCCEED = 4;
        int RESTORE_FAILED = 5;
    }

    // Stage of the purchase flow a response belongs to
    public @interface FLOW_TYPE {
        /**
         * handlePurchaseResponse switches on these to decide how a billing response code is read;
         * APPSFLYER_VERIFY is handled there but never passed by this class's own calls.
         */
        int LAUNCHING_BILLING = 0;
        int PURCHASE_CALLBACK = 1;
        int VERIFIY_PURCHASE = 2;
        int APPSFLYER_VERIFY = 3;
        int RESTORE_PURCHASE = 4;
    }

    /**
     * Set in initAppsflyerForBilling; handlePurchaseResponse dereferences it on a successful
     * VERIFIY_PURCHASE, so it must be set before any consumption completes.
     */
    public static AppsFlyerAnalytics _AppsFlyerAnalytics = null;
    /**
     * SKU ids sent to the details query in loadProducts; unlike items, it carries no numeric ids.
     */
    List<String> skuList;
    /**
     * Product details filled by loadProducts and reset only by initStractures; it stays empty
     * until the asynchronous query succeeds, so lookups made earlier give null or "BUY".
     */
    static List<SkuDetails> skuDetailsList;
    /**
     * Numeric product ids used by native code mapped to store SKUs, e.g. 49 to
     * shooter_bundle_android; getItemIdByItemName does the reverse lookup.
     */
    public static ConcurrentHashMap<Integer, String> items;

    public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    public static Activity _activity = null;
    /**
     * Written by the connection listener; launchThePurchaseFlow and RestorePurchases refuse to act
     * while it is false.
     */
    public static Boolean clientIsConnected = false;
    private static BillingClient billingClient;

    /**
     * These four values are read from BubbleShooterOriginal._activity during class initialization,
     * so that activity must already be set when this class is first loaded.
     */
    public static String starter_pack_discount_id = BubbleShooterOriginal._activity.getResources().getString(R.string.starter_pack_discount_id);
    public static Integer starter_pack_coins_amount = BubbleShooterOriginal._activity.getResources().getInteger(R.integer.starter_pack_coins_amount);
    public static Integer starter_pack_discount_percentage = BubbleShooterOriginal._activity.getResources().getInteger(R.integer.starter_pack_discount_percentage);
    public static Integer starter_pack_timing = BubbleShooterOriginal._activity.getResources().getInteger(R.integer.starter_pack_timing);

    private PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Currency of the first returned product; stays empty until product details arrive.
     */
    private static String currencyCode = "";
    /**
     * True from a successful billing launch until the next report to native code;
     * purchaseCallBackToCpp clears it and onStop uses it to send a single CANCEL.
     */
    public static AtomicBoolean needToResponseToCpp = new AtomicBoolean(false);
    /**
     * Serializes clearing the pending flag and queueing a native report, so each report and its
     * flag change happen together.
     */
    private static final Object lockCppCallBacks = new Object();
    /**
     * SKU of the latest launch or purchase update; a partial restore only restores purchases with
     * this SKU, and an empty value makes the restore match everything.
     */
    private static String lastPurchaseSKU = "";
    /**
     * Number of purchases returned by the last restore query, counted down on each failed consume;
     * reaching zero reports RESTORE_FAILED.
     */
    private static int restoreItemsAmount = 0;
    /**
     * Prefix of the coin SKU, giving "vulcan30coins" in both items and skuList.
     */
    private static String bundleId = "vulcan";

    /**
     * An id with no SKU or no loaded details resolves to null, which launchThePurchaseFlow reports
     * to native code as FAILER.
     */
    public static void Buy(int itemId) {
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchThePurchaseFlow(getSkuDetailsByItemId(itemId));
            }
        });
    }

    /**
     * Returns the store-formatted price, or the literal "BUY" while no details for that id are
     * loaded.
     */
    public static String GetLocalePrice(int itemId) {
        SkuDetails skuDetails = getSkuDetailsByItemId(itemId);
        if (skuDetails != null)
            return skuDetails.getPrice();
        else
            return "BUY";
    }
    /**
     * Same lookup keyed by SKU string instead of the numeric id.
     */
    public static String GetLocalePriceBySku(String itemId) {
        for (SkuDetails skuDetails : skuDetailsList)
            if(skuDetails != null && skuDetails.getSku().equals(itemId))
                return skuDetails.getPrice();
        return "BUY";
    }

    /**
     * Linear scan comparing SKU strings; returns null both when no details are loaded and when no
     * entry matches the id's SKU.
     */
    private static SkuDetails getSkuDetailsByItemId(int itemId) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            String skuId = getItemName(itemId);
            for (SkuDetails skuDetails : skuDetailsList)
                if(skuDetails.getSku().equals(skuId))
                    return skuDetails;
            return null;
        } else {
            return null;
        }
    }
    public static String GetCurrency() {
        return currencyCode;
    }

    /**
     * Null for an id that has no entry in items.
     */
    private static String getItemName(int id) {
        return items.get(id);
    }

    /**
     * Scans every entry and returns the first id whose SKU matches, or -1; that -1 reaches native
     * code as the product id when a purchased SKU is unknown.
     */
    private static int getItemIdByItemName(String name) {
        for (int id : items.keySet())
            if(items.get(id).equals(name))
                return id;
        return -1;
    }

    /**
     * Product ids shared with native code; the CHALLENGE ids, CLAS_EXTRA_MOVES and ARCEDXTRAMOVES
     * have no entry in items, so Buy with them reports FAILER.
     */
    public static final Integer CHALLENGE_XSMALL = 36;
    public static final Integer CHALLENGE_SMALL = 37;
    public static final Integer CHALLENGE_BIG = 38;
    public static final Integer CHALLENGE_XBIG = 39;
    public static final Integer NO_ADS_ID = 22;
    public static final Integer CLAS_EXTRA_MOVES = 27;
    public static final Integer ARCEDXTRAMOVES = 40;

    public static final Integer BEGINNER_BUNDLE = 48;
    public static final Integer SHOOTER_BUNDLE = 49;
    public static final Integer SUPER_BUNDLE = 50;
    public static final Integer MEGA_BUNDLE = 51;
    public static final Integer GIANT_BUNDLE = 52;
    public static final Integer LEGEND_BUNDLE = 53;
    public static final Integer MINI_COIN_PACK = 54;
    public static final Integer SMALL_COIN_PACK = 55;
    public static final Integer MEDIUM_COIN_PACK = 56;
    public static final Integer LARGE_COIN_PACK = 57;
    public static final Integer HUGE_COIN_PACK = 58;
    public static final Integer XL_COIN_PACK = 59;


    /**
     * Order matters: the listener must exist before initBillingClient hands it to the builder, and
     * items and skuList must be filled before the connection callback runs loadProducts.
     */
    public InAppPurchases(Activity activity) {
        _activity = activity;
        initAppsflyerForBilling();
        initStractures();
        initPurchasesUpdatedListener();
        initBillingClient();
    }


    /**
     * Ids 17 and 10 have no named constants; skuList repeats the same SKUs as the values of items
     * so the details query covers every mapped product.
     */
    private void initStractures()
    {


        items = new ConcurrentHashMap<>();
        items.put(17, starter_pack_discount_id);
        items.put(10, bundleId+"30coins");
        items.put(NO_ADS_ID, "noads.bundle.premium");

        items.put(BEGINNER_BUNDLE, "beginners_bundle_android");
        items.put(SHOOTER_BUNDLE, "shooter_bundle_android");
        items.put(SUPER_BUNDLE, "super_bundle_android");
        items.put(MEGA_BUNDLE, "mega_bundle_android");
        items.put(GIANT_BUNDLE, "giant_bundle_android");
        items.put(LEGEND_BUNDLE, "legend_bundle_android");
        items.put(MINI_COIN_PACK, "mini_coin_pack_android");
        items.put(SMALL_COIN_PACK, "small_coin_pack_android");
        items.put(MEDIUM_COIN_PACK, "medium_coin_pack_android");
        items.put(LARGE_COIN_PACK, "large_coin_pack_android");
        items.put(HUGE_COIN_PACK, "huge_coin_pack_android");
        items.put(XL_COIN_PACK, "xl_coin_pack_android");


        skuList = new ArrayList<>();
        skuList.add(starter_pack_discount_id);
        skuList.add(bundleId+"30coins");
        skuList.add("noads.bundle.premium");
        skuList.add("beginners_bundle_android");
        skuList.add("shooter_bundle_android");
        skuList.add("super_bundle_android");
        skuList.add("mega_bundle_android");
        skuList.add("giant_bundle_android");
        skuList.add("legend_bundle_android");
        skuList.add("mini_coin_pack_android");
        skuList.add("small_coin_pack_android");
        skuList.add("medium_coin_pack_android");
        skuList.add("large_coin_pack_android");
        skuList.add("huge_coin_pack_android");
        skuList.add("xl_coin_pack_android");

        skuDetailsList = new ArrayList<>();
    }

    /**
     * Fetches the analytics singleton and, only when it is enabled, asks it to check its
     * validation callback.
     */
    private void initAppsflyerForBilling(){
        _AppsFlyerAnalytics =  AppsFlyerAnalytics.getInstance();
        if(_AppsFlyerAnalytics.isEnabled())
        _AppsFlyerAnalytics.checkAppsflyerValidationCallBack();
    }

    /**
     * Pending purchases are enabled on the builder; setup is asynchronous, and a non-OK result
     * leaves clientIsConnected false, so purchases and restores are refused.
     */
    private void initBillingClient() {
        billingClient = BillingClient.newBuilder(_activity).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Products are loaded only after a successful setup, because querying details
                // needs a connected client.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    clientIsConnected = true;
                    Logger.logmsg("INAPP->onBillingServiceDisconnected", "clientIsConnected = true");
                    loadProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                clientIsConnected = false;
            }
        });
    }

    /**
     * Queries details of every SKU as one-time INAPP products; an error or empty result leaves
     * skuDetailsList and currencyCode unchanged.
     */
    private void loadProducts() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                // The qualified name targets the static list, because the callback
                                // parameter has the same name and hides it.
                                InAppPurchases.skuDetailsList.addAll(skuDetailsList);
                                // The currency of the first product is taken to stand for all of
                                // them.
                                currencyCode = skuDetailsList.get(0).getPriceCurrencyCode();
                            }
                        }
                    });
        }
    }

    /**
     * Null details or a disconnected client are reported as ERROR, which handlePurchaseResponse
     * turns into FAILER. The response of launchBillingFlow only tells whether the flow opened; the
     * purchase result arrives later through the purchases listener.
     */
    public static void launchThePurchaseFlow(final SkuDetails skuDetails){
        if(skuDetails !=null && clientIsConnected) {
            final BillingFlowParams billingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();

            CrossPromotion.nativeOpened();
            // Recorded before launching so that an ITEM_ALREADY_OWNED answer restores just this
            // SKU.
            lastPurchaseSKU = skuDetails.getSku();
            final int responseCode = billingClient.launchBillingFlow(_activity, billingFlowParams).getResponseCode();
            Logger.logmsg("INAPP->LAUNCHING_BILLING", "launchThePurchaseFlow");
            handlePurchaseResponse(responseCode, FLOW_TYPE.LAUNCHING_BILLING, null, null);
        }
        else
        {
            handlePurchaseResponse(BillingClient.BillingResponseCode.ERROR, FLOW_TYPE.LAUNCHING_BILLING, null, null);
            Logger.logmsg("INAPP->LAUNCHING_BILLING", "launchThePurchaseFlow-ERROR");
        }
    }

    public PurchasesUpdatedListener getPurchasesUpdatedListener() {
        return purchasesUpdatedListener;
    }

    /**
     * Splits the update into three cases: OK with purchases, another code with purchases, and no
     * purchases at all.
     */
    private void initPurchasesUpdatedListener() {
        purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                Logger.logmsg("INAPP->LAUNCHING_BILLING", "initPurchasesUpdatedListener- BillingClient.BillingResponseCode.OK");
                // An OK PURCHASE_CALLBACK only logs; the report to native code comes after each
                // purchase is consumed in verifyPurchase.
                handlePurchaseResponse(BillingClient.BillingResponseCode.OK, FLOW_TYPE.PURCHASE_CALLBACK, null, null);
                for (Purchase purchase : purchases) {
                    lastPurchaseSKU = purchase.getSkus().get(0);
                    Logger.logmsg("INAPP->LAUNCHING_BILLING", "initPurchasesUpdatedListener- BillingClient.BillingResponseCode.OK");
                    verifyPurchase(purchase, null);
                }
            } else if (purchases != null) {
                Logger.logmsg("INAPP->LAUNCHING_BILLING", "initPurchasesUpdatedListener- purchases != null");
                // With a non-OK code, one report per purchase is sent, each with that purchase's
                // SKU recorded first.
                for (Purchase purchase : purchases) {
                    lastPurchaseSKU = purchase.getSkus().get(0);
                    handlePurchaseResponse(billingResult.getResponseCode(), FLOW_TYPE.PURCHASE_CALLBACK, purchase, null);
                }
            } else {
                Logger.logmsg("INAPP->LAUNCHING_BILLING", "initPurchasesUpdatedListener- purchases == null");
                // Without purchases the code alone decides the report, e.g. USER_CANCELED gives
                // CANCEL and ERROR gives FAILER.
                final int responseCode = billingResult.getResponseCode();
                handlePurchaseResponse(responseCode, FLOW_TYPE.PURCHASE_CALLBACK, null, null);
            }
        };
    }

    /**
     * compareAndSet sends CANCEL at most once, and only while a launched flow has not yet reported
     * a result.
     */
    public static void onStop() {
        if(needToResponseToCpp.compareAndSet(true, false)){
            Logger.logmsg("INAPP->LAUNCHING_BILLING", "onStop");
            purchaseCallBackToCpp(0, RESPONSE_TO_CPP.CANCEL, "", "");
        }
    }

    public static void RestorePurchases() {
        RestorePurchases(true);
    }

    /**
     * The one-element array lets the anonymous listener change the failure flag. When the client
     * is missing or disconnected, nothing is queried and nothing is reported.
     */
    public static void RestorePurchases(boolean restoreAll) {

        final boolean restoreFaild[] = {true};
        if (billingClient != null && clientIsConnected) {
            restoreFaild[0] = false;
            // Reset before the query so the countdown in verifyPurchase starts from this query's
            // results.
            restoreItemsAmount = 0;
            if(!restoreAll)
            {
                Logger.logmsg("INAPP->RestorePurchases","RestorePurchases lastPurchaseSKU " + lastPurchaseSKU.toString());
            }
            else{
                // Clearing the SKU makes the listener's filter accept every returned purchase.
                lastPurchaseSKU = "";
                Logger.logmsg("INAPP->RestorePurchases","RestorePurchases allItems");
            }
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                        new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(BillingResult billingResult,
                                                                 List<Purchase> list) {
                                // No owned purchases counts as a failed restore, sent as
                                // DEVELOPER_ERROR, which handlePurchaseResponse maps to
                                // RESTORE_FAILED.
                                if (list.size() == 0) {
                                    restoreFaild[0] = true;
                                } else {
                                    // The count covers every returned purchase, including those
                                    // the SKU filter skips below.
                                    restoreItemsAmount = list.size();
                                    for (Purchase purchase : list) {
                                        if(lastPurchaseSKU == null || lastPurchaseSKU.equals("")
                                                || lastPurchaseSKU.equals(purchase.getSkus().get(0))) {
                                            Logger.logmsg("INAPP->RestorePurchases", "restoring SKU " + purchase.getSkus().get(0).toString());
                                            verifyPurchase(null, purchase);
                                        }else{
                                            Logger.logmsg("INAPP->RestorePurchases", "skipped restore for SKU " + purchase.getSkus().get(0).toString());
                                        }
                                    }
                                }
                                if(restoreFaild[0])
                                    handlePurchaseResponse(BillingClient.BillingResponseCode.DEVELOPER_ERROR, FLOW_TYPE.RESTORE_PURCHASE, null, null);
                            }
                        });
        }
    }

    /**
     * Consumes a purchase so a one-time product can be bought again, then reports the consume
     * result. A non-null restorePurchase takes precedence over purchase; a new purchase without a
     * token returns without any report.
     */
    public static void verifyPurchase(Purchase purchase,Purchase restorePurchase) {

        final boolean isRestore = restorePurchase != null;
        if ((purchase == null || purchase.getPurchaseToken() == null) && !isRestore) {
            return;
        }

        String purchaseToken;
        final String sku;
        if(isRestore) {
            purchaseToken = restorePurchase.getPurchaseToken();
            // Only the first SKU of a purchase is used, here and in every later lookup.
            sku = restorePurchase.getSkus().get(0);
        }else {
            purchaseToken = purchase.getPurchaseToken();
            sku = purchase.getSkus().get(0);
        }

        // Decides whether a successful consume becomes SUCCESS after verification or
        // RESTORE_SUCCEED.
        final int type = isRestore ? FLOW_TYPE.RESTORE_PURCHASE : FLOW_TYPE.VERIFIY_PURCHASE;
        if(restorePurchase != null) {
            Logger.logmsg("INAPP->RestorePurchases", "verifyPurchase RestorePurchases SKU" + sku.toString());
        }else{
            Logger.logmsg("INAPP->purchase", "verifyPurchase purchase SKU" + sku.toString());
        }
        ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken);

        if (consumeParams == null)
            return;

        // purchase and restorePurchase are captured from verifyPurchase, so the handler receives
        // the same objects that started the consume.
        final ConsumeResponseListener listener = new ConsumeResponseListener() {

            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if(restorePurchase != null) {
                    Logger.logmsg("INAPP->RestorePurchases", "verifyPurchase onConsumeResponse SKU" + sku);
                }else{
                    Logger.logmsg("INAPP->purchase", "verifyPurchase onConsumeResponse SKU" + sku);
                }
                if(billingResult != null)
                    handlePurchaseResponse(billingResult.getResponseCode(), type, purchase, restorePurchase);

                // Report a failed restore once every pending restore item has failed
                if(restoreItemsAmount > 0 && (billingResult == null || (billingResult != null && billingResult.getResponseCode() != 0))) {
                    // Example: two restored purchases whose consumes both fail count down 2 to 1
                    // to 0, and only the second failure sends RESTORE_FAILED.
                    restoreItemsAmount--;
                    if (restoreItemsAmount == 0)
                        handlePurchaseResponse(BillingClient.BillingResponseCode.DEVELOPER_ERROR, FLOW_TYPE.RESTORE_PURCHASE, null, null);
                }
            }
        };

        if(consumeParams != null) {
            billingClient.consumeAsync(consumeParams.build(), listener);
        }

    }

    /**
     * Central dispatcher: the flow type chooses how the response code is read, and every path ends
     * in a log, a native report, a restore, or a hand-off to external validation.
     */
    public static void handlePurchaseResponse(int responseCode,  int flowType , Purchase purchase ,Purchase restorePurchase) {

        switch (flowType) {
            case FLOW_TYPE.LAUNCHING_BILLING:
                if(responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // A successful launch only arms the pending flag; the real result comes
                    // through the purchases listener.
                    needToResponseToCpp.set(true);
                    Logger.logmsg("INAPP->LAUNCHING_BILLING", "OK");
                }
                else {
                    Logger.logmsg("INAPP->LAUNCHING_BILLING", "FAILER");
                    purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER ,"", "");
                }
                break;
            case FLOW_TYPE.PURCHASE_CALLBACK:
                switch (responseCode) {
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "FEATURE_NOT_SUPPORTED");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER, "", "");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "SERVICE_DISCONNECTED");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER, "", "");
                        break;
                    // OK only logs, because success is reported after consumption.
                    case BillingClient.BillingResponseCode.OK:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "OK");
                        break;
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "USER_CANCELED");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.CANCEL,  "", "");
                        break;
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "BILLING_UNAVAILABLE");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER,  "", "");
                        break;
                    case BillingClient.BillingResponseCode.ERROR:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "ERROR");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER, "", "");
                        break;
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "DEVELOPER_ERROR");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER,  "", "");
                        break;
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                        // An owned product is restored instead of failed: the flag is cleared and
                        // RestorePurchases(false) consumes purchases of lastPurchaseSKU, reporting
                        // RESTORE_SUCCEED.
                        needToResponseToCpp.set(false);
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "ITEM_ALREADY_OWNED");
                        RestorePurchases(false);
                        break;
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "ITEM_UNAVAILABLE");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER,  "", "");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "SERVICE_UNAVAILABLE");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER, "", "");
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "SERVICE_TIMEOUT");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER, "", "");
                        break;
                    default:
                        Logger.logmsg("INAPP->PURCHASE_CALLBACK", "default");
                        purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER, "", "");
                        break;
                }
                break;
            case FLOW_TYPE.VERIFIY_PURCHASE:
                if (responseCode ==  BillingClient.BillingResponseCode.OK) {
                    Logger.logmsg("INAPP->VERIFIY_PURCHASE", "OK");
                    // With analytics enabled and the remote config switch active, the purchase
                    // goes to external validation and this path sends nothing more; otherwise
                    // SUCCESS is sent at once.
                    if ( _AppsFlyerAnalytics.isEnabled() && RemoteConfigManger.getInstance().isAppsFlyerInAppValidationActive()) {
                        AppsFlyerAnalytics.verifyDeveloperPayloadByApsFlayer(purchase);
                    } else {
                        onPurchaseSuccessAfterVerify(purchase, null);
                    }
                } else {
                    Logger.logmsg("INAPP->VERIFIY_PURCHASE", "NOT VERIFY");
                    purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER,  "", "");
                }
                break;
            case FLOW_TYPE.APPSFLYER_VERIFY:
                // Handles a validation result passed back with the purchase; a failure becomes
                // FAILER.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.logmsg("INAPP->APPSFLYER_VERIFY", "OK");
                    onPurchaseSuccessAfterVerify(purchase, null);
                } else {
                    Logger.logmsg("INAPP->APPSFLYER_VERIFY", "NOT VERIFY");
                    purchaseCallBackToCpp(0, RESPONSE_TO_CPP.FAILER,  "", "");
                }
                break;
            case FLOW_TYPE.RESTORE_PURCHASE: {
                // DEVELOPER_ERROR is this class's own signal for a failed restore, sent by
                // RestorePurchases and the consume countdown.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.logmsg("INAPP->RESTORE_PURCHASE", "OK");
                    onPurchaseSuccessAfterVerify(null, restorePurchase);
                } else if (responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                    Logger.logmsg("INAPP->RESTORE_PURCHASE", "FAILER");
                    purchaseCallBackToCpp(0, RESPONSE_TO_CPP.RESTORE_FAILED,  "", "");
                } else {
                    Logger.logmsg("INAPP->RESTORE_PURCHASE", "NOT OK");
                }
            }
        }
    }

    /**
     * A new purchase wins over a restored one. The product id comes from the reverse SKU lookup,
     * e.g. mega_bundle_android gives 51, and the token and first SKU go along.
     */
    static void onPurchaseSuccessAfterVerify(Purchase purchase , Purchase restorePurchase){

        if(purchase != null){
            purchaseCallBackToCpp(getItemIdByItemName(purchase.getSkus().get(0)), RESPONSE_TO_CPP.SUCCESS, purchase.getPurchaseToken(),  purchase.getSkus().get(0));
        }else if(restorePurchase != null){
            purchaseCallBackToCpp(getItemIdByItemName(restorePurchase.getSkus().get(0)), RESPONSE_TO_CPP.RESTORE_SUCCEED, restorePurchase.getPurchaseToken(),  restorePurchase.getSkus().get(0));
        }
    }

    /**
     * Clears the pending flag so onStop adds no CANCEL after this report, then queues a call to
     * callBackOnPurchase described by class name, method name, parameter types and arguments.
     */
    public static void purchaseCallBackToCpp(int prodID, int status, String purchaseToken , String sku) {

        synchronized (lockCppCallBacks) {
            needToResponseToCpp.set(false);
            Logger.logmsg("INAPP->purchaseCallBackToCpp ", "prod = " + prodID + " status = " + getStatusAsStr(status)  + " sku = " + sku);
            // The Class array must match the native signature exactly; ints are declared as
            // int.class and passed as boxed values.
            NativeMethodsExecutorManager.addToQueue(InAppPurchases.class.getName(), "callBackOnPurchase",
                    new Class[]{int.class, int.class, String.class,String.class}, new Object[]{prodID, status , purchaseToken, sku});
        }
    }

    public static native void callBackOnPurchase(int prodID, int status , String purchaseToken , String sku);

    /**
     * These getters return the resource values read when the class was loaded.
     */
    public static int GetStPackCoinsAmount()
    {
        return starter_pack_coins_amount;
    }
    public static int GetStPackPercentage()
    {
        return starter_pack_discount_percentage;
    }

    public static int GetStPackTiming()
    {
        return starter_pack_timing;
    }

    public static native void callBackRestorePurchases(boolean restoreAll);

    /**
     * Used only for the log line; a code outside RESPONSE_TO_CPP prints as "ERROR".
     */
    static String getStatusAsStr(int status){

        switch (status){
            case RESPONSE_TO_CPP.FAILER:
                return "FAILER";
            case RESPONSE_TO_CPP.CANCEL:
                return  "CANCEL";
            case RESPONSE_TO_CPP.SUCCESS:
                return  "SUCCESS";
            case RESPONSE_TO_CPP.RESTORE_SUCCEED:
                return  "RESTORE_SUCCEED";
            case RESPONSE_TO_CPP.RESTORE_FAILED:
                return  "RESTORE_FAILED";
            default: return "ERROR";
        }
    }
}

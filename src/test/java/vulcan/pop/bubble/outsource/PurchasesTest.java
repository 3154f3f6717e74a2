/*
 * Drives the in-app purchase bridge through a fake billing client and checks the
 * callBackOnPurchase strings queued for the native game. Each test registers products or owned
 * purchases on the fake, holds native callbacks, calls Buy or RestorePurchases, and idles so the
 * asynchronous billing work finishes. It then compares the held strings, whose arguments are the
 * product id, a status number, a token and the SKU.
 */
package vulcan.pop.bubble.outsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import vulcan.pop.bubble.AppTestCase;

/** J4: purchases; every outcome is a queued callBackOnPurchase(prodID, status, token, sku). */
public class PurchasesTest extends AppTestCase {

    /**
     * Product id the native side passes to Buy and GetLocalePrice; the callbacks report it
     * together with STARTER_PACK_SKU.
     */
    private static final int STARTER_PACK = 17;
    private static final String STARTER_PACK_SKU = "starter_pack_discount";

    @Test
    public void theStarterPackIsPricedBoughtThroughConsumeAndValidationAndRestored() {
        BillingClient.addProductForTest(STARTER_PACK_SKU, "$0.99", "USD");
        startApp();
        assertEquals("$0.99", InAppPurchases.GetLocalePrice(STARTER_PACK));
        assertEquals("$0.99", InAppPurchases.GetLocalePriceBySku(STARTER_PACK_SKU));
        assertEquals("USD", InAppPurchases.GetCurrency());
        // Gathers the three GetStPack getters into one list, so a single assertion checks them in
        // order.
        assertEquals(Arrays.asList(300, 50, 24), Arrays.asList(InAppPurchases.GetStPackCoinsAmount(),
                InAppPurchases.GetStPackPercentage(), InAppPurchases.GetStPackTiming()));

        holdNativeCallbacks();
        // Without this OK answer the flow ends in status 2, as aUserCancelReportsCancel shows.
        BillingClient.answerNextFlowForTest(BillingClient.BillingResponseCode.OK);
        InAppPurchases.Buy(STARTER_PACK);
        idle();
        List<String> bought = heldNativeCallbacks();
        assertEquals(1, bought.size());
        // The token is generated, so only its shape is checked: 36 characters of hex digits and
        // dashes, with status 3.
        assertTrue(bought.get(0), bought.get(0).matches("callBackOnPurchase\\(17, 3, [-0-9a-f]{36}, starter_pack_discount\\)"));

        BillingClient.addPurchaseForTest(STARTER_PACK_SKU, "token-1");
        InAppPurchases.RestorePurchases();
        idle();
        // The held list keeps growing from holdNativeCallbacks on, so the earlier purchase comes
        // first and the restore adds status 4 with the owned token.
        assertEquals(Arrays.asList(bought.get(0), "callBackOnPurchase(17, 4, token-1, starter_pack_discount)"), heldNativeCallbacks());
    }

    @Test
    public void anItemAlreadyOwnedAfterAnEarlierPurchaseIsRestored() {
        BillingClient.addProductForTest(STARTER_PACK_SKU, "$0.99", "USD");
        BillingClient.addProductForTest("noads.bundle.premium", "$4.99", "USD");
        startApp();
        holdNativeCallbacks();
        BillingClient.answerNextFlowForTest(BillingClient.BillingResponseCode.OK);
        InAppPurchases.Buy(STARTER_PACK);
        idle();

        // Product 22 is already owned, so the second Buy is expected to report status 4 with this
        // token, as a restore does.
        BillingClient.addPurchaseForTest("noads.bundle.premium", "token-22");
        BillingClient.answerNextFlowForTest(BillingClient.BillingResponseCode.OK);
        InAppPurchases.Buy(22);
        idle();

        List<String> calls = heldNativeCallbacks();
        assertEquals(2, calls.size());
        assertEquals("callBackOnPurchase(22, 4, token-22, noads.bundle.premium)", calls.get(1));
    }

    @Test
    public void withNothingOnSaleOrOwnedBuyFailsAndRestoreFails() {
        startApp();
        holdNativeCallbacks();
        // With no products on the fake store, the price lookup falls back to the string BUY.
        assertEquals("BUY", InAppPurchases.GetLocalePrice(STARTER_PACK));

        InAppPurchases.Buy(STARTER_PACK);
        InAppPurchases.RestorePurchases();
        idle();

        // Both failures carry product id 0 and an empty token and SKU; Buy gives status 1 and
        // RestorePurchases gives status 5.
        assertEquals(Arrays.asList("callBackOnPurchase(0, 1, , )", "callBackOnPurchase(0, 5, , )"), heldNativeCallbacks());
    }

    @Test
    public void aUserCancelReportsCancel() {
        BillingClient.addProductForTest(STARTER_PACK_SKU, "$0.99", "USD");
        startApp();
        holdNativeCallbacks();

        InAppPurchases.Buy(STARTER_PACK);
        idle();

        assertEquals(Collections.singletonList("callBackOnPurchase(0, 2, , )"), heldNativeCallbacks());
    }

    @Test
    public void leavingTheAppDuringAPurchaseReportsCancelOnce() {
        BillingClient.addProductForTest(STARTER_PACK_SKU, "$0.99", "USD");
        startApp();
        InAppPurchases.Buy(STARTER_PACK);

        // Pausing and stopping the host while the flow has no answer queued reports status 2 once.
        run(() -> host.pause().stop());
        assertEquals(Collections.singletonList("callBackOnPurchase(0, 2, , )"), heldNativeCallbacks());

        // A later full lifecycle pass must not report the same purchase again.
        run(() -> host.restart().start().resume().pause().stop());
        assertEquals(Collections.emptyList(), heldNativeCallbacks());
    }
}

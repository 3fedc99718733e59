/*
 * A BillingClient that always reports itself ready and connected. queryPurchases and
 * querySkuDetailsAsync answer at once, with code 0, from the public lists; launchBillingFlow and
 * acknowledgePurchase record the SKU and the token; the other asynchronous calls do nothing.
 * Static helpers build results, purchases and SKU details from JSON. deliverDetails swaps a fake
 * into the manager's private billingClient field for a single querySkuDetails call and then puts
 * the previous client back.
 */
package app.core;

import android.app.Activity;

import com.android.billingclient.api.*;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A connected billing client for tests: answers with the given purchases and details, records what the app asks. */
public class FakeBilling extends BillingClient {
    public final List<Purchase> purchases = new ArrayList<>();
    public final List<SkuDetails> details = new ArrayList<>();
    public final List<String> launchedSkus = new ArrayList<>();
    public final List<String> acknowledgedTokens = new ArrayList<>();

    /**
     * Sets only the response code; the fake's answers all use 0, the library's OK code.
     */
    public static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static Purchase purchase(String token, int state, boolean acknowledged) throws Exception {
        // Every purchase has productId "month" and the fixed signature "sig"; the tests pass state
        // 0 for a completed purchase and 4 for a pending one.
        return new Purchase("{\"productId\":\"month\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    public static SkuDetails sku(String id, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\"}");
    }

    /** Makes the given details arrive through the manager's own query path. */
    public static void deliverDetails(SubscriptionManager manager, SkuDetails... skus) {
        // The manager's client is saved so it can be put back after the one query.
        Object real = ReflectionHelpers.getField(manager, "billingClient");
        FakeBilling fake = new FakeBilling();
        fake.details.addAll(Arrays.asList(skus));
        ReflectionHelpers.setField(manager, "billingClient", fake);
        // Calls the manager's private query by reflection, so the details go through its own
        // response handling.
        ReflectionHelpers.callInstanceMethod(manager, "querySkuDetails");
        ReflectionHelpers.setField(manager, "billingClient", real);
    }

    @Override public boolean isReady() { return true; }
    @Override public Purchase.PurchasesResult queryPurchases(String type) { return new Purchase.PurchasesResult(result(0), purchases); }
    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { l.onSkuDetailsResponse(result(0), details); }
    @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) {
        // Records the first SKU of the launched flow.
        launchedSkus.add(p.zzj().get(0).getSku()); // zzj(): the flow's SkuDetails in billing 4.0.0
        return result(0);
    }
    @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {
        acknowledgedTokens.add(p.getPurchaseToken());
        l.onAcknowledgePurchaseResponse(result(0));
    }
    /**
     * 2 is the library's CONNECTED state.
     */
    @Override public int getConnectionState() { return 2; }
    @Override public BillingResult isFeatureSupported(String f) { return result(0); }
    @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
    @Override public void endConnection() { }
    @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
    @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
    @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
    /**
     * Setup finishes at once with OK, so a listener passed here is called before startConnection
     * returns.
     */
    @Override public void startConnection(BillingClientStateListener l) { l.onBillingSetupFinished(result(0)); }
}

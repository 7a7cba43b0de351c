// Stand-in for the Play in-app billing helper (com.billing.util, TrivialDrive-style IabHelper).
// There is no Play billing service here: setup succeeds, the inventory holds no purchase and a
// purchase fails as unpaid. Only a test that sets approvePurchases gets a paid purchase.
package com.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Answers the billing calls of Store and DashBoard at once, on the calling thread.
 */
public class BillingHelper {

    /** Told when startSetup has finished. */
    public interface SetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    /** Told the owned items when queryInventoryAsync has finished. */
    public interface InventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, BillingInventory inventory);
    }

    /** Told the outcome of launchPurchaseFlow; the purchase is null when it failed. */
    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
    }

    /** Told when consumeAsync has finished. */
    public interface ConsumeFinishedListener {
        void onConsumeFinished(BillingResult result);
    }

    /**
     * Test hook: when true, launchPurchaseFlow reports the purchase as paid. Nothing in the app
     * sets it; a test that sets it resets it afterwards.
     */
    public static boolean approvePurchases;

    /** Items bought through this helper and not consumed yet. */
    private final BillingInventory inventory = new BillingInventory();
    private boolean debugLogging;

    public BillingHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging() {
        debugLogging = true;
    }

    public void startSetup(SetupFinishedListener listener) {
        log("setup");
        listener.onSetupFinished(new BillingResult(0, "Setup successful"));
    }

    public void queryInventoryAsync(InventoryFinishedListener listener) {
        log("query inventory: " + inventory);
        listener.onQueryInventoryFinished(new BillingResult(0, "Inventory refresh successful"), inventory);
    }

    /** Fails as unpaid, unless a test has set approvePurchases; then the item is owned. */
    public void launchPurchaseFlow(Activity activity, String sku, PurchaseFinishedListener listener) {
        log("purchase " + sku + (approvePurchases ? ": paid" : ": unpaid"));
        if (!approvePurchases) {
            listener.onPurchaseFinished(new BillingResult(1, "Purchase failed: unpaid"), null);
            return;
        }
        BillingPurchase purchase = new BillingPurchase(sku);
        inventory.purchases.put(sku, purchase);
        listener.onPurchaseFinished(new BillingResult(0, "Purchase successful"), purchase);
    }

    /** Uses up a bought item, so it leaves the inventory. */
    public void consumeAsync(BillingPurchase purchase, ConsumeFinishedListener listener) {
        log("consume " + purchase.sku);
        inventory.purchases.remove(purchase.sku);
        listener.onConsumeFinished(new BillingResult(0, "Consume successful"));
    }

    /** No purchase screen is ever started here, so no activity result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Nothing is bound, so there is nothing to release. */
    public void dispose() {
        log("dispose");
    }

    private void log(String message) {
        if (debugLogging) {
            Log.d("BillingHelper", message);
        }
    }
}

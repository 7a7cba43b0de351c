// Stand-in for the Play in-app billing helper's inventory (com.billing.util, TrivialDrive style).
package com.billing.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the player owns, by SKU. Here it holds only what BillingHelper sold and did not
 * consume, so it is empty unless a test approved a purchase.
 */
public class BillingInventory {
    public final Map<String, BillingPurchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    @Override
    public String toString() {
        return "BillingInventory" + purchases.keySet();
    }
}

// Stand-in for the Play in-app billing helper's purchase record (com.billing.util, TrivialDrive style).
package com.billing.util;

/**
 * One bought item, named by its SKU.
 */
public class BillingPurchase {
    public final String sku;

    public BillingPurchase(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        return "BillingPurchase(" + sku + ")";
    }
}

/*
 * Runs when BillingHelper setup ends. On success it starts the asynchronous inventory query, which
 * reports to the store's inventoryListener. A failed setup, or an exception while starting the
 * query, is shown to the user through showError instead.
 */
package com.cytavan.pusoydos;

import com.billing.util.BillingHelper;
import com.billing.util.BillingResult;

final class SetupFinishedListener implements BillingHelper.SetupFinishedListener {
    SetupFinishedListener(Store store) {
        this.store = store;
    }

    final Store store;

    public final void onSetupFinished(BillingResult result) {
        if (result.isSuccess()) {
            try {
                store.billingHelper.queryInventoryAsync(store.inventoryListener);
            } catch (Exception e) {
                store.showError("Problem setting up In-App Billing");
            }
        } else {
            store.showError("Problem setting up in-app billing: " + result);

        }
    }
}

/*
 * Connection for the billing service bound in Store.onCreate. When the service connects, it stores
 * the service interface on the store. It then builds the lower-cased product id list under
 * ITEM_ID_LIST and starts SkuDetailsThread to fetch live prices. When the service disconnects, it
 * clears the service so that Store.finish skips the unbind.
 */
package com.cytavan.pusoydos;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.utils.Logger;

import java.util.ArrayList;

final class BillingServiceConnection implements ServiceConnection {
    BillingServiceConnection(final Store store) {
        this.store = store;
    }

    final Store store;
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        store.billingService = IInAppBillingService.Stub.asInterface(binder);
        ArrayList<String> skuList = new ArrayList<>();
        // The loop stops one short of the end because the last skus entry is the empty restore
        // slot, which has no product to look up.
        for (int i = 0; i < store.skus.length - 1; i++) {
            skuList.add(store.skus[i].toLowerCase());
        }
        Bundle skuBundle = new Bundle();
        skuBundle.putStringArrayList("ITEM_ID_LIST", skuList);
        Logger.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails");
        // The lookup runs on its own thread because getSkuDetails is a blocking remote call.
        new SkuDetailsThread(store, skuBundle).start();
    }

    public final void onServiceDisconnected(ComponentName name) {
        store.billingService = null;
    }
}

/*
 * Background thread that asks the bound billing service for details of the SKUs in its bundle and
 * writes their prices into the store. The remote call and the JSON parsing stay off the UI thread.
 * Each matched price is saved in store.prices and then posted to the matching price label through
 * runOnUiThread, because views may only be changed there. Any failure, such as a null service or
 * malformed JSON, is printed and leaves the default prices in place.
 */
package com.cytavan.pusoydos;

import android.os.Bundle;

import com.utils.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

final class SkuDetailsThread extends Thread {
    private final Bundle bundle;

    @Override
    public final void run() {
        try {
            // The whole reply is kept on the store, and only response code 0 is processed further.
            store.skuDetailsBundle = store.billingService.getSkuDetails(3, store.getPackageName(), "inapp", bundle);
            int response = store.skuDetailsBundle.getInt("RESPONSE_CODE");
            Logger.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails2222222222222222222222:: " + response);
            if (response == 0) {
                ArrayList<String> responseList = store.skuDetailsBundle.getStringArrayList("DETAILS_LIST");
                Logger.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails3333333333333333333333");
                // With assertions disabled, a missing list throws at size() and is caught below.
                assert responseList != null;
                for (int i = 0; i < responseList.size(); i++) {
                    JSONObject object = new JSONObject(responseList.get(i));
                    String price = object.getString("price");
                    String sku = object.getString("productId");
                    // The match ignores case because the ids were sent lower-cased, and the empty
                    // restore entry is excluded. Example: productId pusoydospack3 matches j = 1,
                    // so prices[1] is set.
                    for (int j = 0; j < store.skus.length - 1; j++) {
                        if (sku.equalsIgnoreCase(store.skus[j])) {
                            store.prices[j] = price;
                            Logger.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails4444444444444444444444   "+store.prices[j]+" ... "+price);
                            // The index is copied to a final local so the UI-thread Runnable can
                            // read it.
                            final int position = j;
                            {
                                store.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The label changes only while a network is connected; the
                                        // price in the array is stored either way.
                                        if(store.isNetworkAvailable())
                                            store.packPriceViews[position].setText(""+store.prices[position]);
                                    }
                                });
                            }
                            // Each id appears once in skus, so the first match ends the inner
                            // search.
                            break;
                        }
                    }
                }
                Logger.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails4444444444444444444444");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final Store store;

    SkuDetailsThread(Store store, Bundle bundle) {
        super();
        this.store = store;
        this.bundle = bundle;
    }
}

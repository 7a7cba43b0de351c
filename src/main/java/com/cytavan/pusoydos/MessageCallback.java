/*
 * Callback behind Store's static handler. Message 2009 finishes the store with its exit animation
 * unless it is already finishing, then disposes the billing helper. Returning false lets the
 * Handler's own handleMessage see every message as well.
 */
package com.cytavan.pusoydos;

import android.os.Handler;
import android.os.Message;

import com.billing.util.BillingHelper;

final class MessageCallback implements Handler.Callback {
    MessageCallback(Store store) {
        this.store = store;
    }

    final Store store;
    public final boolean handleMessage(Message message) {
        // 2009 closes the store
        if (message.what == 2009) {
            if (!store.isFinishing()) {
                // finish() clears the helper, so keep it to dispose afterwards
                BillingHelper helper = store.billingHelper;
                store.finish();
                store.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                if (helper != null) {
                    helper.dispose();
                }
            }
        }
        return false;
    }
}

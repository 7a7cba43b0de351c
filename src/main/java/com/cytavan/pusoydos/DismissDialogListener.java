/*
 * Handles the purchase-failure dialog's Ok button: it plays the store's click sound, then
 * dismisses the dialog directly.
 */
package com.cytavan.pusoydos;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Store store;
    final Dialog dialog;

    DismissDialogListener(Store store, Dialog dialog) {
        this.store = store;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        store.feedback.playClick();
        dialog.dismiss();
    }
}

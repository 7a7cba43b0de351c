/*
 * Handles a dialog button by playing the store's click sound and closing the given dialog through
 * PreferenceManager.dismissDialog rather than calling dismiss directly.
 */
package com.cytavan.pusoydos;

import android.app.Dialog;
import android.view.View;

import com.utils.PreferenceManager;

final class CancelDialogListener implements View.OnClickListener {
    CancelDialogListener(Store store, Dialog dialog) {
        this.store = store;
        this.dialog = dialog;
    }

    final Store store;
    final Dialog dialog;

    public final void onClick(View view) {
        store.feedback.playClick();
        PreferenceManager.dismissDialog(dialog);
    }
}

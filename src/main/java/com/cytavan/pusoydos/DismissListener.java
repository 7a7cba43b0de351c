/*
 * Closes whichever dialog raised the click, whatever button was pressed.
 */
package com.cytavan.pusoydos;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    DismissListener(Store store) {
        this.store = store;
    }

    final Store store;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

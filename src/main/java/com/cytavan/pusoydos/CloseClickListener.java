/*
 * Handles the close button: it plays the click sound, finishes the store and sets the exit
 * animation immediately after finish, as Android requires.
 */
package com.cytavan.pusoydos;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    CloseClickListener(Store store) {
        this.store = store;
    }

    final Store store;
    public final void onClick(View view) {
        store.feedback.playClick();
        store.finish();
        store.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}

/*
 * Follows a tween on the right player's side. Only onEnd acts, and it schedules the
 * hide-and-spread step that ends in PlayingScreen.showRightSpread.
 */
package com.cytavan.pusoydos;

import android.os.Handler;

final class ShowRightSpreadListener
implements com.tween.animation.Tween.Listener {
    final PlayingScreen screen;

    ShowRightSpreadListener(PlayingScreen playingScreen) {
        this.screen = playingScreen;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onUpdate(com.tween.animation.Tween tween) {
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Nothing changes when the tween ends. The hide happens 200 ms later on a Handler bound to the
     * current thread's Looper.
     */
    @Override
    public final void onEnd(com.tween.animation.Tween tween) {
        // Each onEnd makes its own Handler and post, so a listener ended twice queues two runs,
        // and each run calls showRightSpread.
        new Handler().postDelayed(new Runnable(){

            @Override
            public final void run() {
                // rightComboLogo, rightSpecialLogo and topSpreadRow are set to GONE before showRightSpread runs.
                ShowRightSpreadListener.this.screen.rightComboLogo.setVisibility(8);
                ShowRightSpreadListener.this.screen.rightSpecialLogo.setVisibility(8);
                ShowRightSpreadListener.this.screen.topSpreadRow.setVisibility(8);
                PlayingScreen.showRightSpread(ShowRightSpreadListener.this.screen);
            }
        }, 200L);
    }

}

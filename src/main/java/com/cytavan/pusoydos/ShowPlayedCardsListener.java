/*
 * After a tween ends, waits 200 ms, then hides the bottom combo logo, the special logo and the
 * bottom layout, and hands over to PlayingScreen.showPlayedCards. The start, update and cancel
 * callbacks do nothing.
 */
package com.cytavan.pusoydos;

import android.os.Handler;

final class ShowPlayedCardsListener
implements com.tween.animation.Tween.Listener {
    final PlayingScreen screen;

    ShowPlayedCardsListener(PlayingScreen playingScreen) {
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
     * The Handler is built on the calling thread's Looper, so onEnd must run on a looper thread,
     * normally the UI thread.
     */
    @Override
    public final void onEnd(com.tween.animation.Tween tween) {
        if (this.screen.bottomCards.size() != 1) {
            this.screen.bottomCards.size();
        }
        // After a 200 ms pause, the two avatars and the bottom layout are set to GONE before
        // showPlayedCards runs.
        new Handler().postDelayed(new Runnable(){

            @Override
            public final void run() {
                // 8 is the value of View.GONE, so these views take no layout space while hidden.
                ShowPlayedCardsListener.this.screen.bottomComboLogo.setVisibility(8);
                ShowPlayedCardsListener.this.screen.bottomSpecialLogo.setVisibility(8);
                ShowPlayedCardsListener.this.screen.bottomLayout.setVisibility(8);
                PlayingScreen.showPlayedCards(ShowPlayedCardsListener.this.screen);
            }
        }, 200L);
    }

}

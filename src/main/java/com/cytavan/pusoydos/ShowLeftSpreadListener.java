/*
 * Drives the next step of the left player's display after a tween. Every callback is empty except
 * onEnd, which schedules the hide-and-spread step on the current thread's Looper instead of
 * running it at once.
 */
package com.cytavan.pusoydos;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Keeps the screen and the card list passed in; the shown callbacks read only the screen.
 */
final class ShowLeftSpreadListener
implements com.tween.animation.Tween.Listener {
    final ArrayList cards;
    final PlayingScreen screen;

    ShowLeftSpreadListener(PlayingScreen playingScreen, ArrayList arrayList) {
        this.screen = playingScreen;
        this.cards = arrayList;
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
     * The hide is posted 200 ms past the tween end, on a Handler bound to the current thread's
     * Looper.
     */
    @Override
    public final void onEnd(com.tween.animation.Tween tween) {
        if (this.screen.leftSpreadCards.size() != 1) {
            this.screen.leftSpreadCards.size();
        }
        // The Runnable reaches the screen through this listener, so the screen stays referenced
        // until the post runs, even if the activity finishes first.
        new Handler().postDelayed(new Runnable(){

            @Override
            public final void run() {
                // Both logos and leftRowFirst become GONE before showLeftSpread runs.
                ShowLeftSpreadListener.this.screen.leftComboLogo.setVisibility(8);
                ShowLeftSpreadListener.this.screen.leftSpecialLogo.setVisibility(8);
                ShowLeftSpreadListener.this.screen.leftRowFirst.setVisibility(8);
                PlayingScreen.showLeftSpread(ShowLeftSpreadListener.this.screen);
            }
        }, 200L);
    }

}

/*
 * Follows a tween on the top player's side. onEnd schedules, 200 ms later, a hide of the top logos
 * and rows and then calls PlayingScreen.showTopSpread.
 */
package com.cytavan.pusoydos;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Keeps the screen and the card list given at construction; onEnd reads only the screen.
 */
final class ShowTopSpreadListener
implements com.tween.animation.Tween.Listener {
    final ArrayList cards;
    final PlayingScreen screen;

    ShowTopSpreadListener(PlayingScreen playingScreen, ArrayList arrayList) {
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
     * Waits 200 ms after the tween ends. It then sets two avatars, controlsLayout and topThrowRow
     * to GONE and calls showTopSpread.
     */
    @Override
    public final void onEnd(com.tween.animation.Tween tween) {
        // The Handler binds to the Looper of the thread calling onEnd, so that thread must have
        // one.
        new Handler().postDelayed(new Runnable(){

            @Override
            public final void run() {
                ShowTopSpreadListener.this.screen.topComboLogo.setVisibility(8);
                ShowTopSpreadListener.this.screen.topSpecialLogo.setVisibility(8);
                // Besides the top views, this step also hides controlsLayout, which the other
                // spread listeners leave alone.
                ShowTopSpreadListener.this.screen.controlsLayout.setVisibility(8);
                ShowTopSpreadListener.this.screen.topThrowRow.setVisibility(8);
                PlayingScreen.showTopSpread(ShowTopSpreadListener.this.screen);
            }
        }, 200L);
    }

}

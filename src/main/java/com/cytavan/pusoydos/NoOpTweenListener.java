/*
 * Supplies a Tween.Listener built with a PlayingScreen whose start, update, cancel and end
 * callbacks all return at once. A tween given it runs to its end and triggers nothing else on the
 * screen.
 */
package com.cytavan.pusoydos;

/**
 * Every callback is empty, so attaching this listener adds no behaviour to the tween.
 */
final class NoOpTweenListener
implements com.tween.animation.Tween.Listener {
    final PlayingScreen screen;

    NoOpTweenListener(PlayingScreen playingScreen) {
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

    @Override
    public final void onEnd(com.tween.animation.Tween tween) {
    }
}

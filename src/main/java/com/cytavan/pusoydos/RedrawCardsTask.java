/*
 * When run, calls redrawCards on the PlayingScreen given at construction, on whichever thread runs
 * the task, so the caller chooses the thread by where it posts it.
 */
package com.cytavan.pusoydos;

/**
 * Posted work that only redraws the cards on the screen it was created with.
 */
final class RedrawCardsTask
implements Runnable {
    final PlayingScreen screen;

    RedrawCardsTask(PlayingScreen playingScreen) {
        this.screen = playingScreen;
    }

    @Override
    public final void run() {
        this.screen.redrawCards();
    }
}

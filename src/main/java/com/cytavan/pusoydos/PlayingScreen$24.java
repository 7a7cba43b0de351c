package com.cytavan.pusoydos;

/**
 * Posted work that only redraws the cards on the screen it was created with.
 */
final class PlayingScreen$24
implements Runnable {
    final PlayingScreen screen;

    PlayingScreen$24(PlayingScreen playingScreen) {
        this.screen = playingScreen;
    }

    @Override
    public final void run() {
        this.screen.redrawCards();
    }
}

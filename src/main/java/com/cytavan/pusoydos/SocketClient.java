/*
 * isReady always returns false, so callers that check it move straight on. If show is called
 * anyway, it invokes the listener's two methods back to back on the calling thread.
 */
package com.cytavan.pusoydos;

import android.content.Context;

/**
 * DashBoard's client, kept in DashBoard.socketClient; the table reads it to show an ad between
 * games. It fronts the ad stand-in, which never has an ad loaded, so isReady() is false and the
 * caller goes on at once.
 */
public class SocketClient {

    /**
     * Must be non-null, since show calls it without a check.
     */
    private final ScreenListener listener;

    /**
     * The context is accepted but not stored.
     */
    public SocketClient(Context context, ScreenListener listener) {
        this.listener = listener;
    }

    /**
     * The ad stand-in has no ad to show.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * Tells the listener the screen the ad is shown for, then that the ad session ended: the
     * stand-in shows nothing, so it ends at once.
     */
    public void show(String place) {
        listener.onScreenChanged(place);
        listener.onSessionEvent();
    }
}

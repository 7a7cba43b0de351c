/*
 * Callbacks that SocketClient.show invokes in order: onScreenChanged first, then onSessionEvent.
 */
package com.cytavan.pusoydos;

/**
 * Told by SocketClient which screen an ad is shown for, and when that ad session ends.
 */
public interface ScreenListener {

    void onScreenChanged(String screen);

    void onSessionEvent();
}

/*
 * Handles the Yes button of the table's exit dialog and ends the session. It stops both
 * countdowns, closes the dialog, counts one more play, and charges the bet fixed at construction
 * if the player has played. It then marks the round over, releases the PlayingScreen and finishes
 * it with a slide-out to the right. DashBoard learns of the chip change through its static handler
 * when that handler exists.
 */
package com.cytavan.pusoydos;

import android.os.Message;
import android.view.View;

import com.utils.Keys;
import com.utils.Logger;
import com.utils.PreferenceManager;

final class ExitYesListener
implements View.OnClickListener {
    final PlayingScreen screen;
    /**
     * Fixed when the listener is created, so later bet changes on the screen do not affect the
     * deduction.
     */
    final long bet;

    ExitYesListener(PlayingScreen playingScreen, long l) {
        this.screen = playingScreen;
        this.bet = l;
    }

    @Override
    public final void onClick(View view) {
        this.screen.audioHelper.playClick();
        // The second countdown is cancelled first so it cannot fire after this screen closes.
        if (this.screen.countdownTimer2 != null) {
            this.screen.countdownTimer2.cancel();
            PlayingScreen.clearTimer(this.screen);
        }
        PreferenceManager.dismissDialog(this.screen.exitDialog);
        // The play count rises on every exit, whether or not chips are charged.
        PreferenceManager.setPlayCount(1 + PreferenceManager.getPlayCount());
        // Chips are deducted, and DashBoard asked to refresh, only when hasPlayed is true. Leaving
        // without having played costs nothing.
        if (this.screen.hasPlayed) {
            // The bet is subtracted as is: 1000 chips with a bet of 200 leave 800.
            PreferenceManager.setChips(PreferenceManager.getChips() - this.bet);
            Logger.debug((String)(">>> Chipsss >>> " + PreferenceManager.getChips()));
            Message message = new Message();
            message.what = Keys.refreshMessage;
            if (DashBoard.handler != null) {
                DashBoard.handler.sendMessage(message);
            }
        }
        // The field is nulled after cancel, so later null checks on countdownTimer treat it as
        // stopped.
        if (this.screen.countdownTimer != null) {
            this.screen.countdownTimer.cancel();
            this.screen.countdownTimer = null;
        }
        // roundOver must be set before releaseScreen and finish() so the round counts as ended.
        this.screen.screenMetrics.roundOver = true;
        PlayingScreen.releaseScreen(this.screen);
        this.screen.finish();
        this.screen.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}

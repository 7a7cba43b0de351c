/*
 * Handles the PlayingScreen messages for round flow. 3055 shows the winner from the buffered
 * cards. 1017 starts a new round at the same table with the dealer moved on. 3001 starts a round
 * after clearing the chip history and showing the boot value. 2020 ends the table and closes the
 * screen. All of them share the same screen state, and Winner's buttons send 1017 and 2020.
 */
package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.utils.Keys;
import com.utils.Logger;

import org.json.JSONArray;

/**
 * Each message code is tested with a separate if, not else-if. Returning false lets the Handler's
 * own handleMessage run after this callback.
 */
final class TableMessageCallback
implements Handler.Callback {
    final PlayingScreen screen;

    TableMessageCallback(PlayingScreen playingScreen) {
        this.screen = playingScreen;
    }

    @SuppressLint(value={"SetTextI18n"})
    @Override
    public final boolean handleMessage(Message message) {
        Logger.info((String)(">>>>> ============================" + message.what));
        if (message.what == 3055) {
            // The buffered cards are replaced with a fresh empty array right after processing, so
            // a repeat of this message cannot process them twice.
            this.screen.showWinner(this.screen.jsonCards);
            this.screen.jsonCards = new JSONArray();
        }
        if (message.what == 1017) {
            // introStage is only logged here; this message does not change it.
            Logger.info((String)(">>>>> =========================================== game start of new roundNo with same table = " + (1 + this.screen.introStage) + "--==================================================================================================="));
            this.screen.firstTurn = true;
            // dealerSeat moves up by one every new round on the same table. When it reaches 5,
            // it wraps back to 1 before resetRound().
            this.screen.dealerSeat = 1 + this.screen.dealerSeat;
            if (this.screen.dealerSeat == 5) {
                this.screen.dealerSeat = 1;
            }
            Logger.info((String)(">>>>>>> dealer value = " + this.screen.dealerSeat));
            this.screen.resetRound();
        }
        if (message.what == 3001) {
            // Like 1017, this marks the next turn as the round's first before resetRound.
            this.screen.firstTurn = true;
            if (this.screen.chipHistory != null) {
                this.screen.chipHistory.clear();
            }
            // The boot value is shown through string concatenation, for example 500 becomes "500".
            this.screen.bootValueText.setText((CharSequence)("" + this.screen.screenMetrics.bootValue));
            this.screen.resetRound();
        }
        if (message.what == 2020) {
            // roundOver is set before the screen finishes. hasWon is true only when arg1 is 1001.
            // DashBoard is notified only if its static handler exists.
            this.screen.screenMetrics.roundOver = true;
            // Winner sends 1001 or 0, so any other arg1 also counts as a loss.
            this.screen.screenMetrics.hasWon = message.arg1 == 1001;
            Message message2 = new Message();
            message2.what = Keys.refreshMessage;
            if (DashBoard.handler != null) {
                DashBoard.handler.sendMessage(message2);
            }
            if (this.screen.countdownTimer != null) {
                this.screen.countdownTimer.cancel();
                this.screen.countdownTimer = null;
            }
            // Timers are stopped before releaseScreen and finish, the same order the exit dialog's
            // Yes button uses.
            PlayingScreen.releaseScreen(this.screen);
            this.screen.finish();
            this.screen.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}

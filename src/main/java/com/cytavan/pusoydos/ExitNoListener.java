/*
 * Handles the No button of the table's exit dialog: it plays a click, closes the dialog, and
 * resumes play by restarting the turn timer while countdown seconds remain, or by re-applying the
 * tint otherwise.
 */
package com.cytavan.pusoydos;

import android.view.View;

import com.utils.Logger;
import com.utils.PreferenceManager;

final class ExitNoListener
implements View.OnClickListener {
    final PlayingScreen screen;

    ExitNoListener(PlayingScreen playingScreen) {
        this.screen = playingScreen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.audioHelper.playClick();
        PreferenceManager.dismissDialog(this.screen.exitDialog);
        Logger.debug((String)(">>> calling NewRoundTime >> " + this.screen.countdownSeconds));
        // When no seconds remain the timer is not restarted, and applyTint runs instead.
        if (this.screen.countdownSeconds > 0) {
            Logger.debug((String)">>>>> calling NewRoundStartIn()......");
            this.screen.startTurnTimer(true);
            return;
        }
        this.screen.applyTint();
    }
}

/*
 * Builds the results table from two JSON extras: the boot value from "jobj", and one row per seat
 * from "usernew". It then waits for a choice and reports it to PlayingScreen's handler. Play again
 * sends 1017, while Leave and Back send 2020 with arg1 set from playerWon. The static handler lets
 * DashBoard trigger play again through message 3055. Every path finishes this screen, whether or
 * not PlayingScreen's handler exists.
 */
package com.cytavan.pusoydos;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Score screen after a game. It shows each seat's name, points and chips from the results
 * PlayingScreen.finishGame built (extra "usernew", the winner first, with "totalP"/"totalC") and
 * the boot value (extra "jobj"). "Play again" redeals at the same table (PlayingScreen message
 * 1017); "Leave" closes the table (message 2020, arg1 1001 when the player won).
 */
public class Winner extends BaseActivity implements View.OnClickListener {

    /**
     * Set while the screen is open. DashBoard sends 3055 when the ad shown from the table
     * ("playing") closes; the game then goes on at the same table.
     */
    public static Handler handler;

    private View playAgainButton;
    /**
     * Stays false if parsing fails before the first seat is read.
     */
    private boolean playerWon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winner);

        playAgainButton = findViewById(R.id.winner_play_again);
        playAgainButton.setOnClickListener(this);
        findViewById(R.id.winner_leave).setOnClickListener(this);

        TableLayout table = findViewById(R.id.winner_table);
        try {
            // "jobj" must hold data.boot.bootvalue; otherwise the JSONException skips the whole
            // table, though the buttons keep working.
            JSONObject boot = new JSONObject(getIntent().getStringExtra("jobj"))
                    .getJSONObject("data").getJSONObject("boot");
            ((TextView) findViewById(R.id.winner_boot)).setText(
                    getString(R.string.winner_boot, boot.getLong("bootvalue")));

            JSONArray seats = new JSONArray(getIntent().getStringExtra("usernew"));
            for (int i = 0; i < seats.length(); i++) {
                JSONObject seat = seats.getJSONObject(i);
                // playerWon is true when the first entry's si is 0. That row shows totalP and
                // "+totalC"; later rows show point and "-chips", for example "+300" and "-100".
                if (i == 0) {
                    // The winner takes the points and chips of the other three seats.
                    playerWon = seat.getInt("si") == 0;
                    ((TextView) findViewById(R.id.winner_title)).setText(
                            getString(R.string.winner_title, seat.getString("un")));
                    addRow(table, seat.getString("un"), "" + seat.getLong("totalP"),
                            "+" + seat.getLong("totalC"));
                } else {
                    addRow(table, seat.getString("un"), "" + seat.getLong("point"),
                            "-" + seat.getLong("chips"));
                }
            }
        } catch (JSONException e) {
            // Rows added before the error stay in the table; the remaining seats are skipped.
            Logger.info("_SCORE_SCREEN : bad results " + e);
        }

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 3055) {
                    // Takes the same path as a tap on play again: it sends 1017 and finishes.
                    onClick(playAgainButton);
                }
                return false;
            }
        });
    }

    private void addRow(TableLayout table, String name, String points, String chips) {
        TableRow row = new TableRow(this);
        for (String text : new String[] { name, points, chips }) {
            TextView cell = new TextView(this);
            cell.setText(text);
            cell.setTextColor(Color.WHITE);
            cell.setTextSize(18);
            // Padding is in raw pixels, while setTextSize(18) is in sp, which BaseActivity's
            // scaled metrics resize.
            cell.setPadding(24, 6, 24, 6);
            row.addView(cell);
        }
        table.addView(row);
    }

    @Override
    public void onClick(View v) {
        // If PlayingScreen's handler is gone, no message is sent, but the screen still finishes.
        if (PlayingScreen.handler != null) {
            Message msg = new Message();
            if (v == playAgainButton) {
                msg.what = 1017;
            } else {
                msg.what = 2020;
                // 1001 is the value TableMessageCallback tests to set hasWon.
                msg.arg1 = playerWon ? 1001 : 0;
            }
            PlayingScreen.handler.sendMessage(msg);
        }
        finish();
    }

    /**
     * Back leaves the table, as the leave button does.
     */
    @Override
    public void onBackPressed() {
        // null never equals playAgainButton, so this takes the leave branch. super.onBackPressed
        // is not called, and onClick does the finish.
        onClick(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }
}

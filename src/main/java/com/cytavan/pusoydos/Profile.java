/*
 * Builds the profile views on create, and again whenever message 2908 arrives, reading every value
 * afresh from PreferenceManager rather than keeping copies. A static Handler, live from onCreate
 * to onDestroy, is how other screens reach the open profile: 2908 redraws it and 2009 closes it.
 * Clicks are routed by view identity: the close button finishes the screen, and any other view
 * wired here opens Avatar on top.
 */
package com.cytavan.pusoydos;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.PreferenceManager;

/**
 * The player's profile: avatar (or the stored picture), name, chips and the game stats kept in
 * PreferenceManager. The avatar and its button open Avatar to change it.
 */
public class Profile extends BaseActivity implements View.OnClickListener {

    /**
     * Set while the screen is open. Avatar sends 2908 after storing a new avatar, and
     * PlayingScreen sends 2009 when the table needs the player back.
     */
    public static Handler handler;

    private ImageView avatarImage;
    private Button changeAvatarButton;
    private Button closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);

        avatarImage = findViewById(R.id.profile_avatar);
        changeAvatarButton = findViewById(R.id.profile_change_avatar);
        closeButton = findViewById(R.id.profile_close);

        // Only the player's own profile may change its avatar.
        if (getIntent().getBooleanExtra("MyProfile", true)) {
            avatarImage.setOnClickListener(this);
            changeAvatarButton.setOnClickListener(this);
        } else {
            // For another player's profile the avatar image gets no listener either, so only the
            // close button can reach onClick.
            changeAvatarButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(this);

        // A new Handler replaces the static one on every create, so messages go to the most
        // recently created profile.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 2908) {
                    showProfile();
                } else if (msg.what == 2009) {
                    close();
                }
                // Returning false also lets the Handler's own handleMessage run.
                return false;
            }
        });

        showProfile();
    }

    /**
     * Fills the views from PreferenceManager. An empty picture path shows the avatar resource.
     */
    private void showProfile() {
        String path = PreferenceManager.getProfileImagePath();
        if (path.equals("")) {
            avatarImage.setImageResource(PreferenceManager.getAvatarResource());
        } else {
            // BitmapFactory.decodeFile returns null for a missing or unreadable file, which leaves
            // the view with no image.
            avatarImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        ((TextView) findViewById(R.id.profile_name)).setText(
                PreferenceManager.formatName(PreferenceManager.getUserName()));
        ((TextView) findViewById(R.id.profile_chips)).setText(getString(R.string.profile_chips,
                PreferenceManager.formatChips(PreferenceManager.getChips())));
        ((TextView) findViewById(R.id.profile_played)).setText(getString(R.string.profile_played,
                PreferenceManager.getGamesPlayed()));
        ((TextView) findViewById(R.id.profile_won)).setText(getString(R.string.profile_won,
                PreferenceManager.getGamesWon()));
        ((TextView) findViewById(R.id.profile_lost)).setText(getString(R.string.profile_lost,
                PreferenceManager.getGamesLost()));
    }

    private void close() {
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            close();
        } else {
            // Avatar opens on top of this screen; the refresh then arrives as message 2908.
            startActivity(new Intent(this, Avatar.class));
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that senders which check for null skip a screen that no longer exists.
        handler = null;
    }
}

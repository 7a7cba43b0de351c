/*
 * Shows the settings screen, where three check boxes turn vibration, sound and notifications on or
 * off and three image buttons close the screen, open the how-to-play screen or start a feedback
 * email. onCreate reads each stored preference and sets the check state, background drawable and
 * label before it attaches the change listeners, so those first setChecked calls reach no
 * listener. Afterwards each toggle goes through onCheckedChanged, which plays a click, writes the
 * new value to PreferenceManager and redraws that row. Button taps go through onClick, which
 * shares one debounce timestamp across all three buttons.
 */
package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.CardDeck;
import com.utils.Fonts;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;

public class Setting
extends BaseActivity
implements View.OnClickListener,
CompoundButton.OnCheckedChangeListener {
    /**
     * Fades the view from full to half opacity; only the close button starts it.
     */
    private AlphaAnimation clickAnimation;
    private ScreenScaler appConfig;
    private CardDeck soundPlayer;
    ImageView closeButton;
    @SuppressLint(value={"StaticFieldLeak"})
    ImageView feedbackButton;
    TextView feedbackText;
    @SuppressLint(value={"StaticFieldLeak"})
    ImageView helpButton;
    TextView helpText;
    /**
     * One timestamp for all three buttons, so a tap on any button blocks the others for the same
     * second.
     */
    private long lastClickTime = 0L;
    TextView pushText;
    TextView soundText;
    TextView titleText;
    TextView vibrateText;
    private CheckBox vibrateCheck;
    private CheckBox soundCheck;
    private CheckBox pushCheck;

    /**
     * ScreenScaler.getInstance() is read here, so appConfig already exists when the feedback
     * subject later reads versionName.
     */
    public Setting() {
        this.appConfig = ScreenScaler.getInstance();
        this.clickAnimation = new AlphaAnimation(1.0f, 0.5f);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    @SuppressLint(value={"SetTextI18n"})
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
        if (compoundButton == this.vibrateCheck) {
            this.soundPlayer.playClick();
            PreferenceManager.setVibrate(isOn);
            if (this.vibrateCheck.isChecked()) {
                this.vibrateCheck.setBackgroundResource(R.drawable.vibrate_on);
                this.vibrateText.setText((CharSequence)"Vibrate On");
            } else {
                this.vibrateCheck.setBackgroundResource(R.drawable.vibrate_off);
                this.vibrateText.setText((CharSequence)"Vibrate Off");
            }
        } else if (compoundButton == this.soundCheck) {
            this.soundPlayer.playClick();
            PreferenceManager.setSound(isOn);
            if (this.soundCheck.isChecked()) {
                this.soundCheck.setBackgroundResource(R.drawable.sound_on);
                this.soundText.setText((CharSequence)"Sound On");
            } else {
                this.soundCheck.setBackgroundResource(R.drawable.sound_off);
                this.soundText.setText((CharSequence)"Sound Off");
            }
        } else if (compoundButton == this.pushCheck) {
            this.soundPlayer.playClick();
            // Notifications use an early return for the off state; the on drawable and text are
            // set only when the box is checked.
            PreferenceManager.setNotification(isOn);
            if (!this.pushCheck.isChecked()) {
                this.pushCheck.setBackgroundResource(R.drawable.notification_off);
                this.pushText.setText((CharSequence)"Notification Off");
                return;
            }
            this.pushCheck.setBackgroundResource(R.drawable.notification_on);
            this.pushText.setText((CharSequence)"Notification On");
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
            return;
        }
        // An ignored tap leaves the timestamp alone, so the window counts from the last accepted
        // tap: accepted at 5000 ms, a tap at 5600 is dropped (600 < 1000) and a tap at 6100 is
        // accepted.
        this.lastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.close: {
                view.startAnimation(this.clickAnimation);
                this.soundPlayer.playClick();
                this.finish();
                this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                return;
            }
            case R.id.feedback_img: {
                ScreenScaler.refresh();
                this.soundPlayer.playClick();
                // The SENDTO action with a mailto URI limits the chooser to apps that handle email
                // addresses.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "feedback@mail.example", null));
                // The subject embeds the version name held by the ScreenScaler instance.
                intent.putExtra("android.intent.extra.SUBJECT", "Pusoy Dos Feedback(Android V" + this.appConfig.versionName + " )");
                this.startActivity(Intent.createChooser(intent, "Send email..."));
                return;
            }
            case R.id.help_img: {
                ScreenScaler.refresh();
                this.soundPlayer.playClick();
                Intent intent = new Intent(this.getApplicationContext(), HowToPlay.class);
                // The "DATA" extra is set to false for HowToPlay. This screen then finishes, so
                // going back from HowToPlay does not return here.
                intent.putExtra("DATA", false);
                this.startActivity(intent);
                this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                this.finish();
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.setting);
        this.getWindow().addFlags(128);
        // soundPlayer must be assigned before the listeners are attached, because every change
        // callback calls playClick on it.
        this.soundPlayer = CardDeck.getInstance(this.getApplicationContext());
        // A failure in ScreenScaler.refresh() is only printed, so the screen still opens.
        try {
            ScreenScaler.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.titleText = (TextView)this.findViewById(R.id.title);
        this.closeButton = (ImageView)this.findViewById(R.id.close);
        this.vibrateText = (TextView)this.findViewById(R.id.vibrate_text);
        this.vibrateCheck = (CheckBox)this.findViewById(R.id.vibrate_check);
        this.soundText = (TextView)this.findViewById(R.id.sound_text);
        this.soundCheck = (CheckBox)this.findViewById(R.id.sound_check);
        this.helpText = (TextView)this.findViewById(R.id.help_text);
        this.pushText = (TextView)this.findViewById(R.id.push_text);
        this.pushCheck = (CheckBox)this.findViewById(R.id.push_check);
        this.feedbackText = (TextView)this.findViewById(R.id.feedback_text);
        this.feedbackButton = (ImageView)this.findViewById(R.id.feedback_img);
        this.helpButton = (ImageView)this.findViewById(R.id.help_img);
        this.closeButton.setOnClickListener(this);
        this.helpButton.setOnClickListener(this);
        this.feedbackButton.setOnClickListener(this);
        // Check states are set while no change listener is attached, so loading the stored values
        // neither plays a click nor writes the preferences again.
        this.vibrateCheck.setChecked(PreferenceManager.isVibrationEnabled());
        this.soundCheck.setChecked(PreferenceManager.isSoundOn());
        if (PreferenceManager.isSoundOn()) {
            this.soundCheck.setBackgroundResource(R.drawable.sound_on);
            this.soundText.setText((CharSequence)"Sound On");
        } else {
            this.soundCheck.setBackgroundResource(R.drawable.sound_off);
            this.soundText.setText((CharSequence)"Sound Off");
        }
        if (PreferenceManager.isVibrationEnabled()) {
            this.vibrateCheck.setBackgroundResource(R.drawable.vibrate_on);
            this.vibrateText.setText((CharSequence)"Vibrate On");
        } else {
            this.vibrateCheck.setBackgroundResource(R.drawable.vibrate_off);
            this.vibrateText.setText((CharSequence)"Vibrate Off");
        }
        this.pushCheck.setChecked(PreferenceManager.isNotificationOn());
        // Only the off state is drawn here; when notifications are on, the box and label keep what
        // the layout defines.
        if (!PreferenceManager.isNotificationOn()) {
            this.pushCheck.setBackgroundResource(R.drawable.notification_off);
            this.pushText.setText((CharSequence)"Notification Off");
        }
        // Listeners are attached last, so only changes made by the user from now on are stored.
        this.vibrateCheck.setOnCheckedChangeListener(this);
        this.soundCheck.setOnCheckedChangeListener(this);
        this.pushCheck.setOnCheckedChangeListener(this);
        this.titleText.setTypeface(Fonts.typeface, 1);
        this.vibrateText.setTypeface(Fonts.typeface, 1);
        this.soundText.setTypeface(Fonts.typeface, 1);
        this.pushText.setTypeface(Fonts.typeface, 1);
        this.helpText.setTypeface(Fonts.typeface, 1);
        this.feedbackText.setTypeface(Fonts.typeface, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Logs a start time and the gap between two back-to-back clock reads; any exception is
            // logged and printed, so destruction is never interrupted.
            long l = SystemClock.elapsedRealtime();
            Logger.info((String)("_RELEASING_MEMORY : start " + l));
            Logger.info((String)("_RELEASING_MEMORY : time taken " + (SystemClock.elapsedRealtime() - l)));
            return;
        }
        catch (Exception e) {
            Logger.info((String)"_RELEASING_MEMORY : start exception occured");
            e.printStackTrace();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

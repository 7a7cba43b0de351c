/*
 * Keeps one ToneGenerator in a lazily created static instance. Every sound method goes through
 * playTone, which checks PreferenceManager's sound flag on each call, so changing the setting
 * takes effect on the next sound. releaseAll frees the generator.
 */
package com.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The game's sounds, played as short tones (there are no sound files). Silent while the sound
 * setting is off. One instance, from getInstance.
 */
public class CardDeck {

    private static CardDeck instance;
    private ToneGenerator tones;

    private CardDeck() {
        // ToneGenerator volume runs from 0 to 100; 80 is used for every tone.
        tones = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
    }

    /** The tones need no context; callers pass the application's. */
    public static CardDeck getInstance(Context context) {
        if (instance == null) {
            instance = new CardDeck();
        }
        return instance;
    }

    /** Frees the tone generator; the next getInstance makes a new one. */
    public static void releaseAll() {
        if (instance != null) {
            instance.tones.release();
            instance = null;
        }
    }

    private void playTone(int tone, int durationMs) {
        if (PreferenceManager.isSoundOn()) {
            // The duration is in milliseconds, for example a click lasts 40 ms.
            tones.startTone(tone, durationMs);
        }
    }

    /** A button tap. */
    public void playClick() {
        playTone(ToneGenerator.TONE_PROP_BEEP, 40);
    }

    /** Cards being dealt. */
    public void playDealSound() {
        playTone(ToneGenerator.TONE_PROP_ACK, 150);
    }

    /** Cards thrown on the table. */
    public void onCardsThrown() {
        playTone(ToneGenerator.TONE_PROP_PROMPT, 100);
    }

    /** Chips credited. */
    public void playCoinSound() {
        playTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 200);
    }

    /** Stops the tone that is playing. */
    public void stopSound() {
        // Runs whatever the sound setting is.
        tones.stopTone();
    }
}

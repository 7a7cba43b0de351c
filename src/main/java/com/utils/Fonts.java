package com.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typefaces. There are no font files: the system typefaces are used.
 */
public class Fonts {

    /** Font of the menus and dialogs. */
    public static Typeface typeface = Typeface.DEFAULT;
    /** Font of the chip store. */
    public static Typeface defaultTypeface = Typeface.DEFAULT;
    /** Font of the game table. */
    public static Typeface gameFont = Typeface.DEFAULT_BOLD;

    /**
     * The system typefaces need no loading, so the context is not used.
     */
    public Fonts(Context context) {
    }
}

/*
 * Holds process-wide app state in one lazily created instance: the landscape screen size with
 * helpers that scale 1280x720 reference sizes to it, the table prices, today's date, and the flags
 * and values that screens pass to each other. The constructor measures the system display on the
 * first getInstance() call. init(activity) then measures again through the activity's window and
 * loads the bonus day, and refresh() measures once more after a size change. The static scalers
 * read screenWidth and screenHeight from the instance, so they return whatever the last measure
 * left there.
 */
package com.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.cytavan.pusoydos.R;

/**
 * Shared app state: the screen size, with scaling from the 1280x720 reference layout, the
 * tables, today's date and the state the screens hand each other. One instance, from
 * getInstance().
 */
public class ScreenScaler {

    /**
     * Created by the first getInstance() call and kept for the life of the process; nothing in
     * this class resets it.
     */
    private static ScreenScaler instance;

    /** Set when the sign-in popup should show on DashBoard's next resume. */
    public static boolean showSignInPopup;
    public static boolean signInPopupPending;

    /** Names of the computer players, picked at random for the three seats. */
    public static final String[] botNames = {
            "Juan", "Maria", "Jose", "Ana", "Pedro", "Rosa", "Carlo", "Liza", "Miguel", "Grace",
            "Paolo", "Joy", "Mark", "Kristine", "Ramon", "Bea", "Enzo", "Camille", "Rico", "Angel",
            "Noel", "Jasmine", "Dante", "Tess", "Rey", "Marites", "Jun", "Lorna", "Bong", "Cathy",
            "Arnel", "Dina", "Ben", "Ella", "Toto", "Mylene", "Rafael", "Nina", "Edgar", "Sheila",
            "Andres", "Carmen", "Lito", "Vilma", "Nestor", "Gina", "Efren", "Luz", "Ronnie", "Joana",
            "Manny", "Cora", "Jomar", "Aileen", "Dindo", "Irene", "Boyet", "Precy", "Gilbert", "Rowena"};

    /** Avatar of each computer player, same index as botNames: the ten avatars in turn. */
    public static final int[] avatarImages = new int[botNames.length];

    static {
        // Ten avatars for sixty names: the loop hands them out in turn, so name i gets avatars[i %
        // 10]. For example Mark, at index 12, gets avatars[2], me8, and each avatar serves six
        // names.
        int[] avatars = {R.drawable.menew, R.drawable.me, R.drawable.me8, R.drawable.me1,
                R.drawable.me2, R.drawable.me3, R.drawable.me4, R.drawable.me5, R.drawable.me6,
                R.drawable.me7};
        for (int i = 0; i < avatarImages.length; i++) {
            avatarImages[i] = avatars[i % avatars.length];
        }
    }

    // Display, in landscape: screenWidth is the long side and screenHeight the short one.
    public int screenWidth;
    public int screenHeight;
    public long startTime;

    // App
    public Typeface typeface;
    public boolean playing;
    public String versionName;
    public boolean showAds = true;
    public boolean resumedFromScreen;
    public boolean purchaseFailed;
    public int storedSetting;
    public int videoReward;
    public long lastRewardTime;
    private Bitmap profileBitmap;

    // Today's date, and the keys StatsStore keeps it under
    public int dayOfMonth;
    public int month;
    public int year;
    public int dayOfYear;
    /**
     * These values are the column names of the rows StatsStore writes and reads, so changing one
     * changes the column a date part goes to.
     */
    public final String dayKey = "day";
    public final String monthKey = "month";
    public final String yearKey = "year";
    public final String dayOfYearKey = "dayOfYear";

    /**
     * Tables: boot value (chips per point) and entry value of each. Playing a table needs five
     * times its entry in chips.
     */
    public final long[][] bootTable = {
            {10, 20, 50},
            {100, 200, 500},
            {1000, 2000, 5000}};
    /**
     * Indexed [row][column] like bootTable, and each entry is twenty times its boot: boot 100 at
     * [1][0] has entry 2000, so playing it needs 5 × 2000 = 10,000 chips.
     */
    public final long[][] entryTable = {
            {200, 400, 1000},
            {2000, 4000, 10000},
            {20000, 40000, 100000}};

    // Game state
    /** Boot value of the table being played. */
    public long bootValue;
    public long chips;
    public int bonusDay;
    public int winStreak;
    public boolean streakBonusPending;
    public boolean roundOver;
    public boolean hasWon;
    public boolean initialized;
    public boolean useAltTable;

    /**
     * Measuring here means the scalers work before init() runs, using the system-wide metrics.
     */
    private ScreenScaler() {
        measure(Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Every static helper below goes through here, so whichever of them runs first creates the
     * instance.
     */
    public static ScreenScaler getInstance() {
        if (instance == null) {
            instance = new ScreenScaler();
        }
        return instance;
    }

    private void measure(DisplayMetrics metrics) {
        // Takes the longer side as the width and the shorter as the height in any orientation, so
        // a portrait reading of 720x1280 still gives screenWidth 1280 and screenHeight 720.
        screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Start of the app: measures the activity's display and loads the stored bonus day.
     */
    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object with the activity's display size, which replaces the
        // figures the constructor took from Resources.getSystem().
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getInstance().measure(metrics);
        // The streak slot is copied from preferences only here, and the field keeps that value
        // until other code assigns it.
        getInstance().bonusDay = PreferenceManager.getBonusDay();
    }

    /**
     * Measures the display again, so the scalers follow its current size.
     */
    public static void refresh() {
        getInstance().measure(Resources.getSystem().getDisplayMetrics());
    }

    /** A width on the 1280 wide reference, in pixels of this screen. */
    public static int scaleWidth(int width) {
        // Integer arithmetic that multiplies before dividing: 100 on a 1920-wide screen gives 100
        // * 1920 / 1280 = 150, but 3 on a 1000-wide screen gives 2, with the fraction dropped. The
        // product is an int and overflows past Integer.MAX_VALUE.
        return width * getInstance().screenWidth / 1280;
    }

    /** A height on the 720 high reference, in pixels of this screen. */
    public static int scaleHeight(int height) {
        // Same rule against the short side: 72 on a 1080-high screen gives 72 * 1080 / 720 = 108.
        return height * getInstance().screenHeight / 720;
    }

    /** A text size on the 1280 wide reference, in pixels of this screen. */
    public float scaleTextSize(float size) {
        // Float arithmetic, so unlike scaleWidth nothing is truncated: 20 on a 1920-wide screen
        // gives 30.0. Callers reach it through getInstance().
        return size * screenWidth / 1280f;
    }

    public void setProfileBitmap(Bitmap bitmap) {
        profileBitmap = bitmap;
    }
}

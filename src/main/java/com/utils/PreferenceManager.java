/*
 * Every value goes through one shared SharedPreferences handle by way of small typed get and put
 * helpers. Each getter supplies the value used while its key has never been written. Setters use
 * apply, so they return at once while the write finishes in the background. A few values have no
 * key of their own: the lost-game count is computed, several purchase and ad checks read one flag,
 * and appRunning lives only in memory. Each key string appears in both its getter and its setter,
 * so the two must stay spelled alike.
 */
package com.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.cytavan.pusoydos.R;

import java.util.Locale;

/**
 * The player's stored values (chips, stats, settings, bonus days, purchases), kept in
 * SharedPreferences. All static; init must run first (BaseActivity.onCreate does it).
 */
public class PreferenceManager {

    /**
     * This is null until init runs, and every getter and setter throws NullPointerException before
     * then.
     */
    private static SharedPreferences prefs;

    /**
     * Opens the app's preferences. Later calls keep the first file.
     */
    public static void init(Context context) {
        if (prefs == null) {
            // The application context is stored rather than the caller's, so no activity is held
            // for the life of the process.
            prefs = context.getApplicationContext().getSharedPreferences("pusoydos", Context.MODE_PRIVATE);
        }
    }

    private static boolean getBoolean(String key, boolean def) {
        // A getter returns def only while its key is unwritten. A key read with a type other than
        // the one it was stored with throws ClassCastException.
        return prefs.getBoolean(key, def);
    }

    private static void putBoolean(String key, boolean value) {
        // apply returns at once and writes in the background, and a later read through prefs
        // already sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    private static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    private static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private static long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    private static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    private static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // Chips and table

    /** The player's chips; a new player starts with 10000. */
    public static long getChips() {
        // 10000 is used only while the key is unset, so setChips(0) stores 0 and not 10000.
        return getLong("chips", 10000L);
    }

    public static void setChips(long chips) {
        // The value is stored as given, and no lower limit is applied here.
        putLong("chips", chips);
    }

    /** Chips with thousands separators, e.g. 1,250,000. */
    public static String formatChips(long chips) {
        // Locale.US fixes the comma separator whatever the device locale, e.g. 1250000 gives
        // 1,250,000 and -5000 gives -5,000.
        return String.format(Locale.US, "%,d", chips);
    }

    /** The chosen table's boot value; starts at the smallest of ScreenScaler.bootTable. */
    public static long getBootAmount() {
        // The default argument is evaluated on every call, so ScreenScaler.getInstance() runs even
        // when a boot amount is stored.
        return getLong("bootAmount", ScreenScaler.getInstance().bootTable[0][0]);
    }

    public static void setBootAmount(long bootAmount) {
        putLong("bootAmount", bootAmount);
    }

    // Avatar and profile

    /** Index 0..9 of the avatar picked on the Avatar screen. */
    public static int getAvatarIndex() {
        return getInt("avatarIndex", 0);
    }

    public static void setAvatarIndex(int index) {
        putInt("avatarIndex", index);
    }

    public static boolean isAvatarSelected() {
        // This is kept apart from avatarIndex, because index 0 alone does not tell whether a
        // choice was made.
        return getBoolean("avatarSelected", false);
    }

    public static void setAvatarSelected(boolean selected) {
        putBoolean("avatarSelected", selected);
    }

    /** Drawable of the player's avatar; the first avatar until one is picked. */
    public static int getAvatarResource() {
        return getInt("avatarResource", R.drawable.menew);
    }

    public static void setAvatarResource(int resource) {
        putInt("avatarResource", resource);
    }

    /** File path of the player's own picture; "" shows the avatar instead. */
    public static String getProfileImagePath() {
        return getString("profileImagePath", "");
    }

    public static void setProfileImagePath(String path) {
        putString("profileImagePath", path);
    }

    public static String getUserName() {
        // Guest is returned until setUserName stores a name.
        return getString("userName", "Guest");
    }

    public static void setUserName(String name) {
        putString("userName", name);
    }

    /** The name as shown on screen: at most 12 characters, longer names end in "..". */
    public static String formatName(String name) {
        // The length counts UTF-16 units. Example: a 15-letter name keeps its first 12 letters
        // plus .. and becomes 14 characters, while a 12-letter name comes back unchanged.
        if (name.length() > 12) {
            return name.substring(0, 12) + "..";
        }
        return name;
    }

    /** The player's id from the server, also the key of the player's stored params. */
    public static String getId() {
        return getString("id", "");
    }

    public static void setId(String id) {
        putString("id", id);
    }

    public static String getDeviceId() {
        return getString("deviceId", "");
    }

    public static void setDeviceId(String deviceId) {
        putString("deviceId", deviceId);
    }

    // Launch

    /** True from Splash's start until the player leaves DashBoard; kept for this process only. */
    private static boolean appRunning;

    public static boolean isAppRunning() {
        return appRunning;
    }

    public static void setAppRunning(boolean running) {
        appRunning = running;
    }

    /** Time of the last launch, in ms. */
    public static void setStoredLong(long time) {
        // Stored under the launchTime key, not under a key named after the method.
        putLong("launchTime", time);
    }

    /** Games left early through the exit dialog. */
    public static long getPlayCount() {
        return getLong("playCount", 0L);
    }

    public static void setPlayCount(long count) {
        putLong("playCount", count);
    }

    // Daily bonus

    /** Streak slot (0..6) of the next daily bonus. */
    public static int getBonusDay() {
        // Nothing here keeps the value within 0..6, and setBonusDay stores whatever it is given.
        return getInt("bonusDay", 0);
    }

    public static void setBonusDay(int day) {
        putInt("bonusDay", day);
    }

    /** Day of year the last bonus was collected; 0 means none. */
    public static int getLastBonusDay() {
        return getInt("lastBonusDay", 0);
    }

    public static void setLastBonusDay(int dayOfYear) {
        putInt("lastBonusDay", dayOfYear);
    }

    /** Day of month the last bonus was collected. */
    public static void setBonusDayOfMonth(int dayOfMonth) {
        putInt("bonusDayOfMonth", dayOfMonth);
    }

    public static boolean isBonusCollected() {
        return getBoolean("bonusCollected", false);
    }

    public static void markBonusCollected() {
        putBoolean("bonusCollected", true);
    }

    /** Stores the time of the last collect, in ms. */
    public static void saveBonusTime() {
        // It reads System.currentTimeMillis itself, so a caller cannot store some other time.
        putLong("bonusTime", System.currentTimeMillis());
    }

    /** Chips of a bonus shown but not collected. */
    public static int getPendingChips() {
        return getInt("pendingChips", 0);
    }

    public static boolean isStreakRewardShown() {
        return getBoolean("streakRewardShown", false);
    }

    // Dates

    /** Day of year of the first run; 0 until set. */
    public static int getStartDay() {
        // 0 can mean "not set" because Calendar day-of-year numbers start at 1.
        return getInt("startDay", 0);
    }

    public static void setStartDay(int dayOfYear) {
        putInt("startDay", dayOfYear);
    }

    public static int getStartYear() {
        return getInt("startYear", 0);
    }

    public static void setStartYear(int year) {
        putInt("startYear", year);
    }

    /** Day of month DashBoard was last opened. */
    public static int getLastOpenDay() {
        return getInt("lastOpenDay", 0);
    }

    public static void setLastOpenDay(int dayOfMonth) {
        putInt("lastOpenDay", dayOfMonth);
    }

    // Purchases and ads

    /** A pack that removes ads (0, 1 or the remove-ads pack) was bought. */
    public static boolean isRemoveAdsPurchased() {
        return getBoolean("removeAdsPurchased", false);
    }

    public static void setRemoveAdsPurchased() {
        putBoolean("removeAdsPurchased", true);
    }

    /** The remove-ads pack itself was bought or restored. */
    public static boolean isRemoveAdsPackBought() {
        return getBoolean("removeAdsPackBought", false);
    }

    public static void setRemoveAdsPackBought() {
        putBoolean("removeAdsPackBought", true);
    }

    /** Whether a purchase that can be restored was made. */
    public static boolean hasAnyPurchase() {
        // It reads the same key as isRemoveAdsPurchased and isAdsDisabled, so all three always
        // agree.
        return isRemoveAdsPurchased();
    }

    /** Ads are off: the same value as isRemoveAdsPurchased (packs 0, 1 and remove-ads). */
    public static boolean isAdsDisabled() {
        return isRemoveAdsPurchased();
    }

    public static void disableAds() {
        // This sets removeAdsPurchased only, and removeAdsPackBought keeps its own value.
        setRemoveAdsPurchased();
    }

    public static boolean isPremiumUser() {
        return getBoolean("premiumUser", false);
    }

    // Rating

    public static boolean isRated() {
        return getBoolean("rated", false);
    }

    public static void setRated() {
        putBoolean("rated", true);
    }

    public static int getRateCounter() {
        return getInt("rateCounter", 0);
    }

    public static void setRateCounter(int counter) {
        putInt("rateCounter", counter);
    }

    /** How many times the rate prompt was shown. */
    public static long getRatePromptCount() {
        return getLong("ratePromptCount", 0L);
    }

    public static void setRatePromptCount(long count) {
        putLong("ratePromptCount", count);
    }

    public static boolean isRatePromptShown() {
        // It has no key of its own and is true once setRatePromptCount has stored a count above 0.
        return getRatePromptCount() > 0;
    }

    // Settings

    public static boolean isVibrationEnabled() {
        // Vibration, sound and notifications all default to on until first set.
        return getBoolean("vibrate", true);
    }

    public static void setVibrate(boolean on) {
        putBoolean("vibrate", on);
    }

    /** Sound setting; CardDeck is silent when it is off. */
    public static boolean isSoundOn() {
        return getBoolean("sound", true);
    }

    public static void setSound(boolean on) {
        putBoolean("sound", on);
    }

    /** Notification setting; NotifyUser posts nothing when it is off. */
    public static boolean isNotificationOn() {
        return getBoolean("notification", true);
    }

    public static void setNotification(boolean on) {
        putBoolean("notification", on);
    }

    public static void setTooltipFlag(Boolean show) {
        // putBoolean unboxes the Boolean, so passing null throws NullPointerException.
        putBoolean("tooltip", show);
    }

    public static int getStoredSetting() {
        return getInt("storedSetting", 0);
    }

    // Stats

    public static long getGamesPlayed() {
        return getLong("gamesPlayed", 0L);
    }

    public static void setGamesPlayed(long games) {
        putLong("gamesPlayed", games);
    }

    public static long getGamesWon() {
        return getLong("gamesWon", 0L);
    }

    public static void setGamesWon(long games) {
        putLong("gamesWon", games);
    }

    /** Games played and not won. */
    public static long getGamesLost() {
        // It is derived, so it never disagrees with the two stored counts; e.g. 20 played and 7
        // won give 13. It turns negative only if won exceeds played.
        return getGamesPlayed() - getGamesWon();
    }

    public static int getLevel() {
        return getInt("level", 1);
    }

    /** Deal type; 3 always deals the arranged hand. */
    public static int getGameType() {
        return getInt("gameType", 0);
    }

    public static long getHighestWin() {
        return getLong("highestWin", 0L);
    }

    public static void setHighestWin(long chips) {
        putLong("highestWin", chips);
    }

    public static long getHighestChips() {
        return getLong("highestChips", 0L);
    }

    public static void setHighestChips(long chips) {
        putLong("highestChips", chips);
    }

    /** Games lost in a row. */
    public static long getLossStreak() {
        return getLong("lossStreak", 0L);
    }

    public static void setLossStreak(long games) {
        putLong("lossStreak", games);
    }

    // Table state: the type of the last five-card play, and who passed

    public static boolean isStraight() {
        // Each play-type flag has its own key, so setting one never clears the others, and all of
        // them outlast an app restart.
        return getBoolean("straight", false);
    }

    public static void setStraight(boolean value) {
        putBoolean("straight", value);
    }

    public static boolean isFlush() {
        return getBoolean("flush", false);
    }

    public static void setFlush(boolean value) {
        putBoolean("flush", value);
    }

    public static boolean isFullHouse() {
        return getBoolean("fullHouse", false);
    }

    public static void setFullHouse(boolean value) {
        putBoolean("fullHouse", value);
    }

    public static boolean isFourOfAKind() {
        return getBoolean("fourOfAKind", false);
    }

    public static void setFourOfAKind(boolean value) {
        putBoolean("fourOfAKind", value);
    }

    public static boolean isStraightFlush() {
        return getBoolean("straightFlush", false);
    }

    public static void setStraightFlush(boolean value) {
        putBoolean("straightFlush", value);
    }

    public static void setBottomPassed(boolean passed) {
        putBoolean("bottomPassed", passed);
    }

    public static void setLeftPassed(boolean passed) {
        putBoolean("leftPassed", passed);
    }

    public static void setRightPassed(boolean passed) {
        putBoolean("rightPassed", passed);
    }

    public static void setTopPassed(boolean passed) {
        putBoolean("topPassed", passed);
    }

    public static void setRoundPassed(boolean passed) {
        putBoolean("roundPassed", passed);
    }

    // Dialogs

    public static void showDialog(Dialog dialog) {
        // It does not touch prefs, so it works before init.
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }
}

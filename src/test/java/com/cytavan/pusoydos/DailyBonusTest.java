/*
 * Checks the daily-bonus flow through real activities under Robolectric. Each test sets the last
 * bonus day and streak slot in PreferenceManager, opens DashBoard and builds the DailyBonus screen
 * it starts. It reads that screen's labels, chip texts and Collect button. Collecting runs through
 * the paused main looper, and the test then checks the chips, the new streak slot, the last bonus
 * day and the row StatsStore recorded. State passes through PreferenceManager's static preferences
 * and the ScreenScaler singleton, so setUp resets the first and bonus() writes today's date into
 * the second.
 */
package com.cytavan.pusoydos;

import static com.cytavan.pusoydos.PlayingScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;
import com.utils.StatsStore;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The daily bonus as DashBoard opens it, and the streak rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class DailyBonusTest {
    private DashBoard dashBoard;

    @Before
    public void setUp() throws Exception {
        // Each test starts with a new player: PreferenceManager reopens this test's preferences.
        Field prefs = PreferenceManager.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // DashBoard's StatsTask runs at once, so the reward day is recorded when the test reads it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle(int seconds) {
        // Moves the paused main looper's clock forward by that many seconds and runs every task
        // that falls due, which is how the screens' posted delays pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Opens DashBoard and returns the activity it starts, or null. */
    private Intent openDashBoard() {
        dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        // getNextStartedActivity also takes the intent off the shadow's queue, so a second read
        // for the same start returns null.
        return shadowOf(dashBoard).getNextStartedActivity();
    }

    private static boolean isBonus(Intent intent) {
        // Checks for null first because a DashBoard that starts nothing makes openDashBoard return
        // null.
        return intent != null && intent.getComponent().getClassName().equals(DailyBonus.class.getName());
    }

    /** DailyBonus over DashBoard, with the last bonus on lastDay at streak slot, today dayOfYear of year. */
    private DailyBonus bonus(int lastDay, int slot, int dayOfYear, int year) {
        // Preferences go in before openDashBoard, because DashBoard decides during setup whether
        // to start the bonus. The date goes into ScreenScaler only afterwards, so DailyBonus is
        // built with these values whatever DashBoard left there.
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PreferenceManager.setLastBonusDay(lastDay);
        PreferenceManager.setBonusDay(slot);
        openDashBoard();
        ScreenScaler.getInstance().dayOfYear = dayOfYear;
        ScreenScaler.getInstance().year = year;
        return Robolectric.buildActivity(DailyBonus.class, new Intent(dashBoard, DailyBonus.class)).setup().get();
    }

    /** Taps Collect as a player would (the screen drops taps in its first 2 s) and lets it close. */
    private static void collect(DailyBonus bonus) {
        // Three seconds pass the two-second guard, and the two seconds after the tap let the
        // screen's posted close run, so isFinishing() can be checked.
        idle(3);
        click(bonus.collectButton);
        idle(2);
    }

    private static String labels(DailyBonus bonus) {
        StringBuilder text = new StringBuilder();
        for (TextView label : bonus.dayLabelViews) {
            // Every label, the last too, ends with '|', which is why the full-string check for the
            // seventh slot ends in "Today|".
            text.append(label.getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void newDayOpensBonusAndCollectCreditsTodaysChips() {
        // The last bonus was a month ago, on the same day of the month: today is still a new day.
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PreferenceManager.setLastBonusDay(monthAgo.get(Calendar.DAY_OF_YEAR));
        PreferenceManager.setBonusDayOfMonth(monthAgo.get(Calendar.DAY_OF_MONTH));
        Intent started = openDashBoard();
        assertTrue(isBonus(started));
        DailyBonus bonus = Robolectric.buildActivity(DailyBonus.class, started).setup().get();
        for (int i = 0; i < 7; i++) {
            assertEquals(bonus.rewardTexts[i] + " Chips", bonus.innerChipViews[i].getText().toString());
        }
        assertTrue(labels(bonus).startsWith("Today|Tomorrow|"));
        assertFalse(labels(bonus).contains("Collected"));
        // A first-time player is at slot 0, whose reward is 100.
        assertEquals("Collect 100 Chips", bonus.collectButton.getText().toString());

        collect(bonus);
        // A new player starts with 10,000 chips and gains slot one's 100. The slot moves from 0 to
        // 1, and today's day of the year becomes the last bonus day.
        assertEquals(10100, PreferenceManager.getChips());
        assertEquals(1, PreferenceManager.getBonusDay());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), PreferenceManager.getLastBonusDay());
        assertEquals("10,100", dashBoard.chipStoreButton.getText().toString());
        assertEquals("Daily Reward", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString());
        // Exactly one stats row exists, written by StatsTask, which setUp made run on the calling
        // thread.
        assertEquals(1, new StatsStore(dashBoard).getAll().size());
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void sameDayDoesNotReopenAfterCollecting() {
        DailyBonus bonus = Robolectric.buildActivity(DailyBonus.class, openDashBoard()).setup().get();
        collect(bonus);
        // No preferences are set first, so the first DashBoard sees a new day; after collecting, a
        // second DashBoard the same day starts nothing.
        assertFalse(isBonus(openDashBoard()));
    }

    @Test
    public void streakGoesOnWhenTheLastBonusWasTheDayBeforeAcrossNewYear() {
        // Last bonus on day 99 and today day 100 are consecutive, so slot 3 stays and the first
        // three labels read Collected. Collecting slot 3 pays 1000 (11,000 - 10,000) and moves the
        // streak to slot 4.
        DailyBonus bonus = bonus(99, 3, 100, 2025);
        assertTrue(labels(bonus).startsWith("Collected|Collected|Collected|Today|Tomorrow|"));
        collect(bonus);
        assertEquals(11000, PreferenceManager.getChips());
        assertEquals(4, PreferenceManager.getBonusDay());
        assertEquals(100, PreferenceManager.getLastBonusDay());

        // Day 366 of leap 2024 and day 365 of 2025 are each the day before 1 January.
        assertEquals("Today", bonus(366, 2, 1, 2025).dayLabelViews[2].getText().toString());
        assertEquals("Today", bonus(365, 2, 1, 2026).dayLabelViews[2].getText().toString());
    }

    @Test
    public void gapRestartsTheStreakAtSlotOne() {
        // Day 98 to day 100 skips a day, so the slot is already back at 0 when the screen opens,
        // before any tap, and Collect offers slot one's 100.
        DailyBonus bonus = bonus(98, 3, 100, 2025);
        assertEquals("Collect 100 Chips", bonus.collectButton.getText().toString());
        assertEquals(0, PreferenceManager.getBonusDay());
        collect(bonus);
        assertEquals(10100, PreferenceManager.getChips());
        assertEquals(1, PreferenceManager.getBonusDay());

        // Day 365 of leap 2024 is 30 December, two days before 1 January 2025.
        assertEquals("Today", bonus(365, 3, 1, 2025).dayLabelViews[0].getText().toString());
        assertEquals(0, PreferenceManager.getBonusDay());
    }

    @Test
    public void streakWrapsToSlotOneAfterTheSeventh() {
        // Slot 6 is the seventh and last: its label reads Today, and slot 0's reads Tomorrow
        // because the streak wraps. Collecting pays 2500 (12,500 - 10,000) and sets the slot back
        // to 0.
        DailyBonus bonus = bonus(99, 6, 100, 2025);
        assertEquals("Tomorrow|Collected|Collected|Collected|Collected|Collected|Today|", labels(bonus));
        assertEquals("Collect 2500 Chips", bonus.collectButton.getText().toString());
        collect(bonus);
        assertEquals(12500, PreferenceManager.getChips());
        assertEquals(0, PreferenceManager.getBonusDay());
    }
}

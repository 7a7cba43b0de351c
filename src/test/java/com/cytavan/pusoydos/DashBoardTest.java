/*
 * Drives DashBoard under Robolectric at a 1280x720 landscape size. Setup clears
 * PreferenceManager's static preferences, builds DashBoard, lets its start-up work run and
 * discards the DailyBonus start it makes, so each test sees only what its own taps open. Tests tap
 * views with gaps longer than the one-second tap window and read the intent DashBoard or a child
 * screen started. They then build that screen from the intent and carry on through it, checking
 * preferences, dialogs, alarms and notifications. State is shared through PreferenceManager,
 * ScreenScaler's singleton and DashBoard's static handler and helpers, so the order of steps
 * inside a test matters.
 */
package com.cytavan.pusoydos;

import static com.cytavan.pusoydos.PlayingScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.billing.util.BillingHelper;
import com.billing.util.BillingInventory;
import com.billing.util.BillingResult;
import com.utils.CardDeck;
import com.utils.Keys;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;
import com.utils.StatsStore;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToneGenerator;

/**
 * DashBoard's menu jobs, each through the views and screens the app opens, started as Splash
 * starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class DashBoardTest {

    private Context app;
    private ActivityController<DashBoard> controller;
    private DashBoard dash;

    @Before
    public void launchDashBoard() throws Exception {
        // PreferenceManager keeps its first file in a static; each test has a new application.
        Field prefs = PreferenceManager.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(DashBoard.class, new Intent(app, DashBoard.class)).setup();
        dash = controller.get();
        // One second of the paused looper lets DashBoard's posted start-up tasks run before its
        // first started activity is read.
        idle(1000);
        // The first DashBoard of the day opens DailyBonus; the jobs start after it.
        assertEquals(DailyBonus.class.getName(), next().getComponent().getClassName());
        // Without this, the first next() in a test would return this DailyBonus intent.
        shadowOf(dash).clearNextStartedActivities();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a view the way a player does: more than a second after the last tap. */
    private static void tap(Activity screen, int id) {
        // Waiting 1100 ms puts each tap past the one-second window of the previous one; idle(0)
        // then runs whatever the click posted for the current time, without moving the clock.
        idle(1100);
        click(screen.findViewById(id));
        idle(0);
    }

    private Intent next() {
        return shadowOf(dash).getNextStartedActivity();
    }

    private Intent opens(int id, Class<?> screen) {
        tap(dash, id);
        // next() consumes the intent, so two opens() calls in a row each check their own start.
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog has been shown and when the latest one was dismissed,
        // which lets assertNull confirm a button closed it. Only the latest dialog is looked at.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString();
    }

    private static int imageRes(View view) {
        // Gives the drawable resource the ImageView was built from, so tests compare avatars by
        // resource id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private void offline() {
        // Marks the default network inactive; after this, the share and rate buttons show their
        // no-internet dialogs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the returned screen is already showing.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void profileChangesTheAvatarAndDashBoardShowsIt() {
        opens(R.id.profile_name, Profile.class);
        opens(R.id.profile_frame, Profile.class);
        Intent intent = opens(R.id.profile_image, Profile.class);
        // Each extra is read with the opposite default, so the assertion fails if the extra is
        // missing.
        assertTrue(intent.getBooleanExtra("MyProfile", false));
        assertFalse(intent.getBooleanExtra("FromWhere", true));

        PreferenceManager.setGamesPlayed(5);
        PreferenceManager.setGamesWon(2);
        // Five games played and two won give three lost; a new player's 10,000 chips are shown
        // with grouping.
        Profile profile = open(Profile.class, intent);
        assertEquals("Chips: 10,000", text(profile, R.id.profile_chips));
        assertEquals("Games lost: 3", text(profile, R.id.profile_lost));
        click(profile.findViewById(R.id.profile_change_avatar));
        Intent avatarIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(Avatar.class.getName(), avatarIntent.getComponent().getClassName());

        Avatar avatar = open(Avatar.class, avatarIntent);
        // Index 3 matches avatars[3] in ScreenScaler's list, which is me1. The open Profile shows
        // it at once, and DashBoard shows it after a pause and resume.
        click(avatar.findViewById(R.id.image_3));
        idle(0);
        assertTrue(avatar.isFinishing());
        assertEquals(3, PreferenceManager.getAvatarIndex());
        assertEquals(R.drawable.me1, imageRes(profile.findViewById(R.id.profile_avatar)));

        controller.pause().resume();
        assertEquals(R.drawable.me1, imageRes(dash.findViewById(R.id.profile_image)));
    }

    @Test
    public void avatarMarksTheChosenOneOnASecondVisit() {
        // Before any choice, the mark on avatar 5 is hidden.
        assertEquals(View.GONE, open(Avatar.class, new Intent()).findViewById(R.id.image_mark5).getVisibility());
        // Choosing index 5 stores it; avatars[5] is me3, which getAvatarResource returns below.
        click(open(Avatar.class, new Intent()).findViewById(R.id.image_5));
        Avatar again = open(Avatar.class, new Intent());
        assertEquals(View.VISIBLE, again.findViewById(R.id.image_mark5).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.image_mark0).getVisibility());
        assertEquals(R.drawable.me3, PreferenceManager.getAvatarResource());
    }

    private static ResolveInfo shareTarget(String pkg, String label) {
        // A fake share target for the package manager. The label is set on both the ResolveInfo
        // and its ActivityInfo, and the package on both the activity and its application, so every
        // field the chooser might read is filled.
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Share";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        return info;
    }

    @Test
    public void shareListsMessagingAppsAndSendsTheText() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, shareTarget("com.whatsapp", "WhatsApp"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, shareTarget("com.notes", "Notes"));
        tap(dash, R.id.Shareimg);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Two targets answer a plain-text ACTION_SEND, but the chooser lists only one, so
        // DashBoard filters by package. Picking it starts an intent aimed at that package,
        // carrying the invitation text.
        assertEquals(1, shadowOf(chooser).getAdapter().getCount());
        assertEquals("WhatsApp", ((TextView) shadowOf(chooser).getAdapter().getView(0, null, new ListView(dash))
                .findViewById(R.id.share_label)).getText().toString());
        shadowOf(chooser).clickOnItem(0);
        Intent shared = next();
        assertEquals("com.whatsapp", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me"));

        offline();
        tap(dash, R.id.Shareimg);
        assertEquals("No Internet", dialogTitle());
    }

    @Test
    public void rateUsShowsTheDialogAndOpensThePlayStore() {
        tap(dash, R.id.rateUsImg);
        assertEquals("Rate our App", dialogTitle());
        assertNull("the store waits for the dialog's Rate", next());
        // button1 is the dialog's Rate; only after it is the store intent started and the rated
        // flag set.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        assertEquals("market://details?id=com.admob.pusoydos", next().getDataString());
        assertTrue(PreferenceManager.isRated());

        offline();
        tap(dash, R.id.rateUsImg);
        // The rate button's offline dialog has a different title from the share button's.
        assertEquals("No Internet Available", dialogTitle());
    }

    @Test
    public void removeAdsBuysStoresPackThroughTheStandIn() {
        // Without approval, the purchase flow ends with no dialog and no purchase recorded.
        tap(dash, R.id.removeAdsImg);
        assertNull(dialogTitle());
        assertFalse(PreferenceManager.isRemoveAdsPurchased());

        // approvePurchases is static, so the finally block puts it back even if the tap throws,
        // and later steps and tests see purchases refused again.
        BillingHelper.approvePurchases = true;
        try {
            tap(dash, R.id.removeAdsImg);
        } finally {
            BillingHelper.approvePurchases = false;
        }
        final boolean[] owned = new boolean[1];
        // owned is read right after the call, so this relies on the listener having run before
        // queryInventoryAsync returns, which the assertion shows it does here.
        dash.billingHelper.queryInventoryAsync(new BillingHelper.InventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {
                owned[0] = inventory.hasPurchase("pusoydosremoveads");
            }
        });
        assertTrue(owned[0]);
        // Running DashBoard's own inventory listener copies the purchase into preferences, marking
        // remove-ads bought and ads disabled; a later tap then shows the already-purchased dialog.
        dash.billingHelper.queryInventoryAsync(dash.inventoryListener);
        assertTrue(PreferenceManager.isRemoveAdsPurchased());
        assertTrue(PreferenceManager.isAdsDisabled());
        tap(dash, R.id.removeAdsImg);
        assertEquals("Already Purchase", dialogTitle());
    }

    @Test
    public void chipStoreAndSettingsOpenTheirScreens() {
        opens(R.id.chip_btn, Store.class);
        opens(R.id.setting_btn, Setting.class);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void onAPhoneEveryButtonLiesWholeOnTheScreenAndSettingsOpens() {
        // On a 640x360 dp xxhdpi phone, every button must be visible with a visible rectangle as
        // large as the whole view, so neither the screen nor a parent cuts it off. The resource
        // name labels any failing check.
        int[] buttons = {R.id.profile_image, R.id.profile_frame, R.id.profile_name, R.id.chip_btn, R.id.txt_video_chips,
            R.id.setting_btn, R.id.play_normal, R.id.play_on_table, R.id.howtoplay, R.id.txtAmount, R.id.Shareimg,
            R.id.removeAdsImg, R.id.rateUsImg};
        for (int id : buttons) {
            View button = dash.findViewById(id);
            Rect seen = new Rect();
            String name = dash.getResources().getResourceEntryName(id);
            assertTrue(name, button.getGlobalVisibleRect(seen));
            assertEquals(name, button.getWidth() + "x" + button.getHeight(), seen.width() + "x" + seen.height());
        }
        opens(R.id.setting_btn, Setting.class);
    }

    @Test
    public void settingTogglesPersistAndDriveSoundAndReminders() {
        Setting setting = open(Setting.class, opens(R.id.setting_btn, Setting.class));
        // Turning vibration off changes the preference, the label and the checkbox's background
        // drawable.
        tap(setting, R.id.vibrate_check);
        assertFalse(PreferenceManager.isVibrationEnabled());
        assertEquals("Vibrate Off", text(setting, R.id.vibrate_text));
        assertEquals(R.drawable.vibrate_off,
                shadowOf(setting.findViewById(R.id.vibrate_check).getBackground()).getCreatedFromResId());

        tap(setting, R.id.sound_check);
        assertEquals("Sound Off", text(setting, R.id.sound_text));
        // The tone record is cleared first so the check sees only the click below; with sound off,
        // that click plays nothing.
        ShadowToneGenerator.reset();
        CardDeck.getInstance(app).playClick();
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

        tap(setting, R.id.push_check);
        assertEquals("Notification Off", text(setting, R.id.push_text));
        // A second Setting screen reads the stored values, which shows the switches were saved and
        // not only displayed.
        Setting reopened = open(Setting.class, new Intent());
        assertFalse(((CheckBox) reopened.findViewById(R.id.push_check)).isChecked());
        assertEquals("Notification Off", text(reopened, R.id.push_text));
        assertFalse(((CheckBox) reopened.findViewById(R.id.sound_check)).isChecked());

        // With sound back on and the record not reset, any tone from this click makes the list
        // non-empty.
        tap(setting, R.id.sound_check);
        CardDeck.getInstance(app).playClick();
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());

        tap(setting, R.id.feedback_img);
        // The feedback button starts a chooser that wraps a SENDTO mail intent with a fixed
        // subject.
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Pusoy Dos Feedback(Android V1.0 )", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        tap(setting, R.id.help_img);
        Intent help = shadowOf(setting).getNextStartedActivity();
        assertEquals(HowToPlay.class.getName(), help.getComponent().getClassName());
        assertFalse(help.getBooleanExtra("DATA", true));
    }

    @Test
    public void playOpensTheTableWhenChipsCoverFiveEntries() {
        // The stored boot starts at 10, whose table's entry is 200: 1000 chips are needed.
        PreferenceManager.setChips(1000);
        opens(R.id.play_normal, PlayingScreen.class);
        assertEquals(PreferenceManager.getBootAmount(), ScreenScaler.getInstance().bootValue);
        assertEquals(10, ScreenScaler.getInstance().bootValue);

        // 999 is one chip short of the 1000 needed, so nothing starts, and the Out of Chips
        // dialog's button1 opens the Store.
        PreferenceManager.setChips(999);
        tap(dash, R.id.play_normal);
        assertNull(next());
        assertEquals("Out of Chips", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        assertEquals(Store.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void playOnTableStoresAnAllowedBootAndRefusesOthers() {
        opens(R.id.txtAmount, PlayOnTable.class);
        PlayOnTable tables = open(PlayOnTable.class, opens(R.id.play_on_table, PlayOnTable.class));
        ListView list = (ListView) tables.findViewById(R.id.table_list);
        // Nine rows, one per table of the 3x3 boot and entry tables, read row by row: position 3
        // is row 1, column 0, which is boot 100 with entry 2000.
        assertEquals(9, list.getAdapter().getCount());
        // The regex accepts any spacing around the dash between the two parts.
        assertTrue(list.getAdapter().getItem(3).toString().matches("Boot 100 +- +Entry 2000"));
        list.performItemClick(null, 3, 3);
        assertTrue(tables.isFinishing());
        // Pausing and resuming DashBoard makes it show the stored boot of 100.
        controller.pause().resume();
        assertEquals("100", text(dash, R.id.txtAmountValue));

        tables = open(PlayOnTable.class, new Intent());
        ((ListView) tables.findViewById(R.id.table_list)).performItemClick(null, 6, 6);
        idle(0);
        assertEquals(100, PreferenceManager.getBootAmount());
        assertEquals("Out of Chips", dialogTitle());
    }

    @Test
    public void howToPlayShowsTheRulesAndCloses() {
        Intent intent = opens(R.id.howtoplay, HowToPlay.class);
        assertFalse(intent.getBooleanExtra("DATA", true));
        HowToPlay rules = open(HowToPlay.class, intent);
        assertTrue(rules.getString(R.string.howtoplay_rules).contains("F-3 is the lowest card"));
        click(rules.findViewById(R.id.howtoplay_close));
        assertTrue(rules.isFinishing());
    }

    @Test
    public void freeChipsSaysNoInternet() {
        tap(dash, R.id.txt_video_chips);
        assertEquals("No Internet Available", dialogTitle());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The first back only asks; button2 closes the dialog and leaves DashBoard running.
        dash.onBackPressed();
        assertEquals("Exit Game", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        assertNull(dialogTitle());
        assertFalse(dash.isFinishing());

        dash.onBackPressed();
        // Yes ends in System.exit(0). A SecurityManager that throws from checkExit keeps the test
        // JVM alive, and its empty checkPermission lets the old manager be restored in the finally
        // block.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        } catch (SecurityException expected) {
            // System.exit(0), the last call of Yes
        } finally {
            System.setSecurityManager(old);
        }
        // Before the exit call, Yes finished DashBoard, cleared the app-running flag and killed
        // its own process.
        assertTrue(dash.isFinishing());
        assertFalse(PreferenceManager.isAppRunning());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void remindersAt13And21NotifyUnlessSwitchedOff() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // DashBoard scheduled two alarms during setup. Summing their hours checks for 13 and 21
        // (13 + 21 = 34) without relying on their order; each repeats daily and wakes the device.
        assertEquals(2, scheduled.size());
        int hours = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            hours += at.get(Calendar.HOUR_OF_DAY);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        }
        assertEquals(13 + 21, hours);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Firing the first alarm's PendingIntent by hand posts one notification, which opens
        // Splash.
        scheduled.get(0).operation.send();
        idle(0);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent opens = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), opens.getComponent().getClassName());

        // Notifications are cleared first so the count starts at 0; with notifications switched
        // off, the second alarm posts nothing.
        notifications.cancelAll();
        PreferenceManager.setNotification(false);
        scheduled.get(1).operation.send();
        idle(0);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    private void send(int what, int arg1) {
        // Message.obtain takes a message from the pool; the static handler runs it when idle(0)
        // drains the looper.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        DashBoard.handler.sendMessage(msg);
        idle(0);
    }

    @Test
    public void dailyRewardMessageRecordsTodaySoTheBonusWaitsForTomorrow() throws Exception {
        // Message 7777 with arg1 500 shows the Daily Reward dialog naming 500 and records today in
        // StatsStore.
        send(7777, 500);
        assertEquals("Daily Reward", dialogTitle());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText()
                .toString().contains("500"));
        StatsStore store = new StatsStore(app);
        // This test does not run StatsTask inline as DailyBonusTest does, so it polls for the row
        // for up to 50 × 40 ms = 2 s.
        for (int i = 0; i < 50 && store.getAll().isEmpty(); i++) {
            Thread.sleep(40);
        }
        // dayOfYear comes back as a string, hence String.valueOf.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)),
                store.getAll().get(0).get("dayOfYear"));

        // A second DashBoard on the same day finds today recorded and starts no bonus.
        DashBoard again = open(DashBoard.class, new Intent(app, DashBoard.class));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void handlerMessagesUpdateTheDashBoard() {
        PreferenceManager.setChips(2500);
        // idle(0) lets the update run before the chip button's text is read, which shows 2,500
        // with grouping.
        DashBoard.refresh();
        idle(0);
        assertEquals("2,500", text(dash, R.id.chip_btn));

        send(23395, 0);
        // The tooltip is visible 300 ms after the message and gone 5 s later.
        idle(300);
        assertEquals(View.VISIBLE, dash.findViewById(R.id.text_tooltip).getVisibility());
        idle(5000);
        assertEquals(View.GONE, dash.findViewById(R.id.text_tooltip).getVisibility());

        // arg1 1 shows no dialog, and arg1 2 shows Out of Chips; after img_close dismisses it,
        // message 3051 brings it back.
        send(2009, 1);
        assertNull(dialogTitle());
        send(2009, 2);
        assertEquals("Out of Chips", dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_close));
        send(3051, 0);
        assertEquals("Out of Chips", dialogTitle());

        // A rate counter of 4 makes the refresh message show the rate dialog and reset the counter
        // to 0.
        PreferenceManager.setRateCounter(4);
        send(Keys.refreshMessage, 0);
        assertEquals("Rate our App", dialogTitle());
        assertEquals(0, PreferenceManager.getRateCounter());

        // finishMessage finishes DashBoard only once finishOnExit is true.
        send(Keys.finishMessage, 0);
        assertFalse(dash.isFinishing());
        dash.finishOnExit = true;
        send(Keys.finishMessage, 0);
        assertTrue(dash.isFinishing());
    }

    @Test
    public void helpersKeepUserParamsAndTheAdClientHasNoAd() {
        // The row is inserted with bind arguments under the player's id, and getUserParams returns
        // that user's rows as a map from name to value.
        DashBoard.dataHelper.getWritableDatabase().execSQL(
                "INSERT INTO user_params (user_key, name, value) VALUES (?, ?, ?)",
                new Object[] { PreferenceManager.getId(), "level", "3" });
        assertEquals("3", DashBoard.dataHelper.getUserParams(PreferenceManager.getId()).get("level"));

        // The socket client reports not ready, yet show() still records the screen name in
        // DashBoard.currentScreen.
        assertFalse(DashBoard.socketClient.isReady());
        DashBoard.socketClient.show("startwinner");
        assertEquals("startwinner", DashBoard.currentScreen);
    }
}

/*
 * Robolectric tests that drive the launcher path from Splash to DashBoard. newProcess mimics a
 * process restart: it wipes PreferenceManager's static state but keeps the stored preferences,
 * then initialises it again. launch opens Splash from the launcher intent, runs the main looper
 * for three seconds, and returns the intent Splash started. The first test checks the exact delay
 * and the chip text. The second kills the process while DashBoard is open and checks that the next
 * launch still reaches DashBoard.
 */
package com.cytavan.pusoydos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.utils.PreferenceManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start, as a launcher starts the app: Splash, then DashBoard after three seconds, showing
 * the stored chips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class StartTest {

    /** A new process: PreferenceManager's statics start at their defaults; the stored file stays. */
    private static void newProcess(Application app) throws Exception {
        // Only static non-final fields are touched, so constants keep their values. Booleans go
        // back to false and every other field goes to null, as on a fresh class load.
        for (Field field : PreferenceManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
        }
        // init must run after the reset so the fresh statics are read again from the stored file.
        PreferenceManager.init(app);
    }

    private static Intent launch(Application app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Idling 3000 ms runs Splash's delayed start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // getNextStartedActivity returns the intent and removes it, so each launch sees only its
        // own start.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherOpensSplashThenDashBoardWithTheStoredChips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        // The chips are stored before Splash opens, so DashBoard must read them back. 123456 is
        // expected to show as "123,456".
        PreferenceManager.setChips(123456);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // 2900 ms is just short of three seconds, so nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // These 100 ms bring the total to exactly 3000, which must start DashBoard and finish
        // Splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // DashBoard is built from the intent Splash sent, as the system would build it.
        DashBoard dash = Robolectric.buildActivity(DashBoard.class, next).setup().get();
        assertEquals("123,456", ((TextView) dash.findViewById(R.id.chip_btn)).getText().toString());
    }

    @Test
    public void aLaunchAfterTheProcessDiedWithDashBoardOpenReachesDashBoard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        Intent next = launch(app);
        // setup runs create, start and resume, but never destroy, so anything DashBoard would undo
        // on destroy stays in the stored state.
        Robolectric.buildActivity(DashBoard.class, next).setup();

        // Force stop: DashBoard never gets onDestroy.
        newProcess(app);
        // The second launch follows the same three-second path and must not be blocked by what the
        // dead DashBoard left behind.
        next = launch(app);
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
    }
}

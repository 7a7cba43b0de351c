/*
 * Launches the app under Robolectric the way the launcher does. The package's launch intent builds
 * Splash, three seconds of main-looper time let it start the next screen, and that intent builds
 * DashBoard. DashBoard's decor view is then drawn into a bitmap and written as a PNG.
 */
package com.cytavan.pusoydos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, under Robolectric: the launcher activity runs until
 * DashBoard shows, then prints which screen is up and saves a picture of it as
 * target/screen.png. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        System.out.println("Screen up: " + splash.getClass().getSimpleName());
        // Splash gets 3 s of looper time to start the next screen. That intent is consumed and
        // used to build DashBoard, whatever class it names.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DashBoard.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of 0, so an unmeasured view still yields a
        // 1 × 1 picture. NATIVE graphics mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored. The path is relative to the
            // working directory and needs target to exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture saved: target/screen.png");
    }
}

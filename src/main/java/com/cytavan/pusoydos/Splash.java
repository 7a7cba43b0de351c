/*
 * Serves as the entry screen: it logs a Base64 SHA digest of each signing certificate, stores the
 * device id when none is saved, and then either runs the splash or finishes at once. On a run, it
 * marks the app as running, records the start time, holds a wake lock for up to 600000 ms (ten
 * minutes) and stores the screen size in the shared ScreenScaler. It then sizes the logo and opens
 * DashBoard after three seconds.
 */
package com.cytavan.pusoydos;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;

import java.security.MessageDigest;

public class Splash
extends BaseActivity {
    private ScreenScaler appState;
    /**
     * This flag is never read or written in the shown code.
     */
    boolean initialized = false;

    public Splash() {
        this.appState = ScreenScaler.getInstance();
    }

    /**
     * Back on the splash kills the whole process and exits the VM, rather than only closing this
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.login);
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 64);
            // Each certificate gets its own digest instance, so the logged hashes do not mix. Any
            // failure in the lookup or hashing is only printed, and startup continues.
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Logger.debug((String)("KEYYYYYYYYYY>>>>>>>>" + Base64.encodeToString((byte[])messageDigest.digest(), (int)0)));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The Android secure id is written only when the stored id is an empty string, so an id
        // saved earlier is never replaced.
        if (PreferenceManager.getDeviceId().equals("")) {
            PreferenceManager.setDeviceId(Settings.Secure.getString(this.getContentResolver(), "android_id"));
        }
        // The splash runs only when isAppRunning() is false, and the flag is set straight away.
        // Otherwise the activity finishes without opening DashBoard.
        if (!PreferenceManager.isAppRunning()) {
            PreferenceManager.setAppRunning(true);
            this.appState.startTime = SystemClock.elapsedRealtime();
            PowerManager powerManager = (PowerManager)this.getSystemService("power");
            powerManager.newWakeLock(26, "WAKELOCK").acquire(600000L);
            this.getWindow().addFlags(128);
            PreferenceManager.setStoredLong(System.currentTimeMillis());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // ScreenScaler.init runs before the width and height fields are filled in below.
            ScreenScaler.init(this);
            this.appState.screenHeight = displayMetrics.heightPixels;
            this.appState.screenWidth = displayMetrics.widthPixels;
            // When orientation is 1, width and height are swapped. For example, metrics of 1080
            // wide by 1920 high give screenWidth 1920 and screenHeight 1080.
            if (this.getResources().getConfiguration().orientation == 1) {
                this.appState.screenHeight = displayMetrics.widthPixels;
                this.appState.screenWidth = displayMetrics.heightPixels;
            } else {
                this.appState.screenHeight = displayMetrics.heightPixels;
                this.appState.screenWidth = displayMetrics.widthPixels;
            }
            if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("logoAnim")) {
                this.getIntent().getExtras().getBoolean("logoAnim");
            }
            ImageView splashView = (ImageView)this.findViewById(R.id.splash);
            // Logo size is scaled from a 1280x720 reference layout
            int width = this.appState.screenWidth * 650 / 1280;
            int height = width * 500 / 650;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)splashView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            // The top margin scales the same way from the 720 reference height: screenHeight 1080
            // gives 1080*140/720 = 210.
            layoutParams.topMargin = this.appState.screenHeight * 140 / 720;
            // A Handler made on the main thread runs this after 3000 ms. It opens DashBoard and
            // finishes the splash, so DashBoard does not lead back here.
            new Handler().postDelayed(new Runnable(){

                @Override
                public final void run() {
                    Splash.this.startActivity(new Intent(Splash.this, DashBoard.class));
                    Splash.this.finish();
                    Splash.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                }
            }, 3000L);
            return;
        }
        // Reached when the app is already marked as running, so this launch closes without showing
        // the splash or starting DashBoard.
        this.finish();
        this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }


}

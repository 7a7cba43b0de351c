/*
 * Rescales the shared display metrics before any screen that extends this class is created, so
 * layouts sized for a 1280x720 reference fit the device, then initialises PreferenceManager.
 */
package com.cytavan.pusoydos;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.utils.PreferenceManager;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layouts follow the code's 1280x720 reference: one dp is one reference pixel.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The smaller of the two ratios keeps the reference inside the screen: 2400x1080 gives
        // 1.875 and 1.5, so scale is 1.5.
        float scale = Math.min(Math.max(metrics.widthPixels, metrics.heightPixels) / 1280f,
                Math.min(metrics.widthPixels, metrics.heightPixels) / 720f);
        // scaledDensity gets the same value, so sp text scales exactly like dp.
        metrics.density = scale;
        metrics.scaledDensity = scale;
        metrics.densityDpi = Math.round(scale * DisplayMetrics.DENSITY_DEFAULT);
        super.onCreate(savedInstanceState);
        PreferenceManager.init(this);
    }
}

package com.cytavan.pusoydos;

import android.app.Activity;
import android.os.Bundle;

import com.utils.PreferenceManager;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.init(this);
    }
}

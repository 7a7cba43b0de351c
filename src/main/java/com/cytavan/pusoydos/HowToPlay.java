/*
 * Shows the rules screen. Tapping the close button finishes it with a slide-out to the right.
 */
package com.cytavan.pusoydos;

import android.os.Bundle;
import android.view.View;

/**
 * The game's rules in a scrolling text, with a close button.
 */
public class HowToPlay extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtoplay);
        // Only the close button gets this listener, so onClick finishes whatever view is passed.
        findViewById(R.id.howtoplay_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}

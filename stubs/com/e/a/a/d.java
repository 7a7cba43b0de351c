// Stand-in for the particle library DailyBonus names com.e.a: a.d sets up each new particle.
package com.e.a.a;

import android.view.View;

import java.util.Random;

/**
 * Gives each particle a random starting rotation, so the coins of a burst do not all face alike.
 */
public class d {

    public void apply(View particle, Random random) {
        particle.setRotation(random.nextFloat() * 360f);
    }
}

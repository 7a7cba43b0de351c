// Stand-in for the particle library DailyBonus names com.e.a: the common type of its modifiers
// (b.AlphaModifier fade, b.c scale), which change a particle on every frame.
package com.e.a.b;

import android.view.View;

/**
 * Changes one particle for the time it has lived.
 */
public interface ParticleModifier {
    void apply(View particle, long elapsedMs, long lifeMs);
}

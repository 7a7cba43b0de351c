// Stand-in for the particle library DailyBonus names com.e.a: AlphaModifier fades particles out.
package com.e.a.b;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Fades a particle from opaque to clear between two times of its life (in ms).
 */
public class AlphaModifier implements ParticleModifier {
    private final long startMs;
    private final long endMs;
    private final Interpolator interpolator;

    /** Fades over the particle's whole life. */
    public AlphaModifier() {
        this(0, -1, new LinearInterpolator());
    }

    public AlphaModifier(long startMs, long endMs, Interpolator interpolator) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.interpolator = interpolator;
    }

    @Override
    public void apply(View particle, long elapsedMs, long lifeMs) {
        long end = endMs < 0 ? lifeMs : endMs;
        float fraction;
        if (elapsedMs <= startMs) {
            fraction = 0f;
        } else if (elapsedMs >= end) {
            fraction = 1f;
        } else {
            fraction = interpolator.getInterpolation((elapsedMs - startMs) / (float) (end - startMs));
        }
        particle.setAlpha(1f - fraction);
    }
}

// Stand-in for the particle library DailyBonus names com.e.a: c scales particles.
package com.e.a.b;

import android.view.View;

/**
 * Scales a particle from one size to another over the first durationMs of its life, then keeps
 * the last size.
 */
public class c implements ParticleModifier {
    private final float fromScale;
    private final float toScale;
    private final long durationMs;

    public c(float fromScale, float toScale, long durationMs) {
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.durationMs = durationMs;
    }

    @Override
    public void apply(View particle, long elapsedMs, long lifeMs) {
        float fraction = Math.min(1f, elapsedMs / (float) durationMs);
        float scale = fromScale + (toScale - fromScale) * fraction;
        particle.setScaleX(scale);
        particle.setScaleY(scale);
    }
}

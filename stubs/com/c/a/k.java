// Stand-in for the animation library PlayingScreen names com.c.a (an ObjectAnimator-like API):
// k is one animated property with its values, an android PropertyValuesHolder.
package com.c.a;

import android.animation.PropertyValuesHolder;

/**
 * A property name ("scaleX", "scaleY", ...) and the float values it animates through.
 */
public class k {
    final PropertyValuesHolder holder;

    private k(PropertyValuesHolder holder) {
        this.holder = holder;
    }

    public static k a(String propertyName, float[] values) {
        return new k(PropertyValuesHolder.ofFloat(propertyName, values));
    }
}

// Stand-in for the animation library PlayingScreen names com.c.a (an ObjectAnimator-like API):
// i animates properties of one object, through an android ObjectAnimator.
package com.c.a;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.tween.animation.Tween;

/**
 * Animates a target's properties. Its listener is a Tween.Listener, told of start, frames,
 * cancel and end.
 */
public class i extends Tween {
    /** Start delay in ms. */
    public long g;
    /** How many times it repeats after the first run. */
    public int h;
    /** How it repeats: 1 restarts, 2 plays backwards (as ValueAnimator.RESTART/REVERSE). */
    public int i = ValueAnimator.RESTART;

    final ObjectAnimator animator;

    private i(ObjectAnimator animator) {
        super(animator);
        this.animator = animator;
    }

    /** An animation of target through the given properties. */
    public static i a(Object target, k[] values) {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[values.length];
        for (int n = 0; n < values.length; n++) {
            holders[n] = values[n].holder;
        }
        return new i(ObjectAnimator.ofPropertyValuesHolder(target, holders));
    }

    /** Sets the duration in ms. */
    public i b(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Sets the listener; it may be set after the animation has started. */
    public void a(Tween.Listener listener) {
        this.listener = listener;
    }

    /** Hands the delay and repeat fields to the animator before it starts. */
    void applyFields() {
        animator.setStartDelay(g);
        animator.setRepeatCount(h);
        animator.setRepeatMode(i);
    }
}

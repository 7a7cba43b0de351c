// Stand-in for the tween library's animation type (com.tween.animation.Tween) and its Listener.
// PlayingScreen's tween listeners ($3, $5, $7, $21, $22) implement Tween.Listener; the animations
// that call them are com.c.a.i, which run on android.animation.
package com.tween.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * An animation that tells its listener when it starts, on each frame, when it is cancelled and
 * when it ends. The work is done by an android ValueAnimator.
 */
public abstract class Tween {

    /** Callbacks of one animation. */
    public interface Listener {
        void onStart();

        void onUpdate(Tween tween);

        void onCancel();

        void onEnd(Tween tween);
    }

    /** Told of this animation's progress; may be set before or after it starts. */
    protected Listener listener;

    protected Tween(ValueAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEnd(Tween.this);
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (listener != null) {
                    listener.onUpdate(Tween.this);
                }
            }
        });
    }
}

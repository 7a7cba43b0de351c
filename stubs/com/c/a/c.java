// Stand-in for the animation library PlayingScreen names com.c.a (an ObjectAnimator-like API):
// c plays several i animations together, through an android AnimatorSet.
package com.c.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of animations that start together; a(i) adds one, a() starts them.
 */
public class c {
    private final List<i> animations = new ArrayList<>();

    public c a(i animation) {
        animations.add(animation);
        return this;
    }

    public void a() {
        List<Animator> animators = new ArrayList<>();
        for (i animation : animations) {
            animation.applyFields();
            animators.add(animation.animator);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.start();
    }
}

// Stand-in for the particle library DailyBonus names com.e.a: d is one burst of particles.
// Each particle is an ImageView over the activity's window, moved by an android ValueAnimator.
package com.e.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.e.a.b.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A burst of up to max particles of one drawable from the middle of the window. Speeds are in
 * dp per ms and acceleration in dp per ms squared, with the angle in degrees (90 is down).
 */
public class d {
    /** Set up each particle as it is made. */
    public final List<com.e.a.a.d> k = new ArrayList<>();
    /** Change each particle on every frame. */
    public final List<ParticleModifier> j = new ArrayList<>();
    /** How long a particle lives, in ms. */
    public long e = 1250L;

    private final Activity activity;
    private final int maxParticles;
    private final int drawableId;
    private final Random random = new Random();
    private float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY;
    private float accelerationX, accelerationY;

    public d(Activity activity, int maxParticles, int drawableId) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableId = drawableId;
    }

    /** Each particle gets a random speed within these ranges. */
    public d a(float minSpeedX, float maxSpeedX, float minSpeedY, float maxSpeedY) {
        this.minSpeedX = minSpeedX;
        this.maxSpeedX = maxSpeedX;
        this.minSpeedY = minSpeedY;
        this.maxSpeedY = maxSpeedY;
        return this;
    }

    /** Every particle speeds up by acceleration in the direction angle. */
    public d a(float acceleration, int angle) {
        double radians = Math.toRadians(angle);
        accelerationX = (float) (acceleration * Math.cos(radians));
        accelerationY = (float) (acceleration * Math.sin(radians));
        return this;
    }

    public d a(ParticleModifier modifier) {
        j.add(modifier);
        return this;
    }

    /**
     * Fires the burst. It starts on the next turn of the main loop, so the set-up and modifiers
     * added right after this call apply too.
     */
    public d a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                emit();
            }
        });
        return this;
    }

    private void emit() {
        final ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        final float centerX = window.getWidth() / 2f;
        final float centerY = window.getHeight() / 2f;
        final List<ImageView> views = new ArrayList<>();
        final List<float[]> speeds = new ArrayList<>();
        for (int n = 0; n < maxParticles; n++) {
            ImageView view = new ImageView(activity);
            view.setImageResource(drawableId);
            for (com.e.a.a.d initializer : k) {
                initializer.apply(view, random);
            }
            window.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            views.add(view);
            speeds.add(new float[] {
                    density * (minSpeedX + random.nextFloat() * (maxSpeedX - minSpeedX)),
                    density * (minSpeedY + random.nextFloat() * (maxSpeedY - minSpeedY))});
        }
        final float ax = density * accelerationX;
        final float ay = density * accelerationY;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(e);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long t = Math.min(animation.getCurrentPlayTime(), e);
                for (int n = 0; n < views.size(); n++) {
                    ImageView view = views.get(n);
                    float[] speed = speeds.get(n);
                    int halfWidth = view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth() / 2;
                    int halfHeight = view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicHeight() / 2;
                    view.setTranslationX(centerX - halfWidth + speed[0] * t + ax * t * t / 2f);
                    view.setTranslationY(centerY - halfHeight + speed[1] * t + ay * t * t / 2f);
                    for (ParticleModifier modifier : j) {
                        modifier.apply(view, t, e);
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ImageView view : views) {
                    window.removeView(view);
                }
            }
        });
        animator.start();
    }
}

/*
 * Rotates the dialog about its vertical axis from -90 to 0 degrees over the duration, turning it
 * in from edge-on, with no fade.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Just like {@link FlipVerticalEffect} . Rotation in Y axis.
 */
public class FlipHorizontalEffect extends DialogEffect {

    @Override
    protected void playAnimation(View view) {
        ObjectAnimator flipX = ObjectAnimator.ofFloat(view, "rotationY", -90f, 0f).setDuration
                (duration);
        getAnimatorSet().playTogether(flipX);
    }
}

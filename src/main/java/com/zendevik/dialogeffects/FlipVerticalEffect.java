/*
 * Rotates the dialog about its horizontal axis from -90 to 0 degrees over the duration, turning it
 * in from edge-on; nothing else animates.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Rotation in X axis.
 */
public class FlipVerticalEffect extends DialogEffect {


    @Override
    protected void playAnimation(View view) {
        ObjectAnimator flipY = ObjectAnimator.ofFloat(view, "rotationX", -90f, 0f).setDuration
                (duration);
        getAnimatorSet().playTogether(flipY);
    }
}

/*
 * Moves the dialog sideways through the listed translationX values, spread evenly over the
 * duration and ending at offset 0; no other property changes.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 抖动效果
 */
public class ShakeEffect extends DialogEffect {

    @Override
    protected void playAnimation(View view) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25,
                .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0).setDuration(duration);
        getAnimatorSet().playTogether(translationX);
    }
}

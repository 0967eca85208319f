/*
 * Turns the dialog in about its vertical axis from 90 to 0 degrees while sliding it rightward from
 * 300 pixels left of its place. The alpha fade runs 1.5 times the duration, so it finishes last.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 翻转并且从左至右
 */
public class FlipYSlideEffect extends DialogEffect {
    @Override
    protected void playAnimation(View view) {
        ObjectAnimator flipY = ObjectAnimator.ofFloat(view, "rotationY", 90f, 0f).setDuration
                (duration);
        ObjectAnimator slideRight = ObjectAnimator.ofFloat(view, "translationX", -300f, 0f)
                .setDuration(duration);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration
                (duration * 3 / 2);
        getAnimatorSet().playTogether(flipY, slideRight, fadeIn);

    }
}

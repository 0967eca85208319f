/*
 * Turns the dialog in about its horizontal axis from 90 to 0 degrees while sliding it up from 300
 * pixels below its place, both over the duration. The alpha fade takes 1.5 times as long, so it
 * ends last.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 翻转并从下往上
 */
public class FlipXSlideEffect extends DialogEffect {
    @Override
    protected void playAnimation(View view) {
        ObjectAnimator flipX = ObjectAnimator.ofFloat(view, "rotationX", 90f, 0f).setDuration
                (duration);
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, "translationY", 300f, 0f)
                .setDuration(duration);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration
                (duration * 3 / 2);
        getAnimatorSet().playTogether(flipX, slideUp, fadeIn);

    }
}

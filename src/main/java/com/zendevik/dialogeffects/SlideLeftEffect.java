/*
 * Slides the dialog leftward from 300 pixels right of its place over the duration, while alpha
 * fades in over 1.5 times the duration.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideLeftEffect extends DialogEffect {
    @Override
    protected void playAnimation(View view) {
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(view, "translationX", 300f, 0f)
                .setDuration(duration);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration
                (duration * 3 / 2);
        getAnimatorSet().playTogether(slideDown, fadeIn);

    }
}

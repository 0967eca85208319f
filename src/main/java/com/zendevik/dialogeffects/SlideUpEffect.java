/*
 * Slides the dialog up from 300 pixels below its resting place over the duration, while alpha
 * fades from 0 to 1 over 1.5 times that.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideUpEffect extends DialogEffect {
    @Override
    protected void playAnimation(View view) {
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, "translationY", 300f, 0f)
                .setDuration(duration);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration
                (duration * 3 / 2);
        getAnimatorSet().playTogether(slideUp, fadeIn);

    }
}

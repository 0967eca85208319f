/*
 * Brings the dialog in from double size, a 25 degree tilt and a horizontal offset, all easing to
 * rest together over the duration. The alpha fade runs 1.5 times as long.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SpinSlideEffect extends DialogEffect {
    @Override
    protected void playAnimation(View view) {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 2f, 1.5f, 1f).setDuration
                (duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 2f, 1.5f, 1f).setDuration
                (duration);

        ObjectAnimator ratationZ = ObjectAnimator.ofFloat(view, "rotation", 25f, 0f).setDuration
                (duration);
        // Animates translationX, so the dialog starts 80 pixels right of its place and moves left.
        ObjectAnimator slideY = ObjectAnimator.ofFloat(view, "translationX", 80f, 0f).setDuration
                (duration);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration
                (duration * 3 / 2);
        getAnimatorSet().playTogether(scaleX, scaleY, ratationZ, slideY, fadeIn);

    }
}

/*
 * Spins the dialog three full turns, 1080 down to 0 degrees, while growing it from a tenth of its
 * size to full around the centered pivot. Alpha fades in over 1.5 times the duration, so with the
 * default 700 ms the fade ends 350 ms after the spin.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SpinInEffect extends DialogEffect {
    @Override
    protected void playAnimation(View view) {
        ObjectAnimator ratationZ = ObjectAnimator.ofFloat(view, "rotation", 1080f, 720f, 360f, 0f)
                .setDuration
                        (duration);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration
                (duration * 3 / 2);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", .1f, .5f, 1f).setDuration
                (duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", .1f, .5f, 1f).setDuration
                (duration);
        getAnimatorSet().playTogether(ratationZ, fadeIn, scaleX, scaleY);

    }
}

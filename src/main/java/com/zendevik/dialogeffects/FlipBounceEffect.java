/*
 * Grows the dialog from nothing to full size while turning it about its vertical axis from 90 to 0
 * degrees, fading in over 1.5 times the duration.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class FlipBounceEffect extends DialogEffect {
    @Override
    protected void playAnimation(View view) {
        // Keyframes are evenly spaced: four intervals, each a quarter of the duration, and the
        // repeated 88 holds the view nearly edge-on for one of them.
        ObjectAnimator flipBounceY = ObjectAnimator.ofFloat(view, "rotationY", 90f, 88f, 88f,
                45f, 0f).setDuration(duration);
        ObjectAnimator fadeInFlipBounceX = ObjectAnimator.ofFloat(view, "alpha", 0f, .4f, .8f, 1f)
                .setDuration(duration * 3 / 2);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, .5f, .9f, .9f, 1f)
                .setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, .5f, .9f, .9f, 1f)
                .setDuration(duration);
        getAnimatorSet().playTogether(flipBounceY, fadeInFlipBounceX, scaleX, scaleY);

    }
}

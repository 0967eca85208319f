/*
 * Shrinks the dialog from double size through 1.5 to normal on both axes, around the centered
 * pivot, while alpha fades in.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomInEffect extends DialogEffect {

    @Override
    protected void playAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 2f, 1.5f, 1f).setDuration
                (duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 2f, 1.5f, 1f).setDuration
                (duration);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration
                (duration * 3 / 2);
        getAnimatorSet().playTogether(scaleX, scaleY, fadeIn);

    }
}

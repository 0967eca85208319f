/*
 * Fades the dialog view's alpha from 0 to 1 over the inherited duration, as the only animator in
 * the shared set.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class FadeInEffect extends DialogEffect {
    @Override
    protected void playAnimation(View view) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                .setDuration(duration);
        getAnimatorSet().playTogether(fadeIn);

    }
}

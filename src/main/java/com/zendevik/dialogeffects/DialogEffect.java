/*
 * Base for dialog entrance animations. animate sets the view's pivot to its center, lets a
 * subclass add its animators to one shared AnimatorSet, then starts that set. Subclasses read the
 * protected duration, which is 700 ms unless setDuration is called before animate.
 */
package com.zendevik.dialogeffects;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

public abstract class DialogEffect {
    protected long duration = 700;
    private AnimatorSet animatorSet = new AnimatorSet();

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    /**
     * @param duration dialog show effect duration.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    protected abstract void playAnimation(View view);

    /**
     * Centers the pivot, adds the effect's animators and starts them.
     *
     * @param view The root view of dialog.
     */
    public void animate(View view) {
        setPivotToCenter(view);
        playAnimation(view);
        // Started only after playAnimation, so the set already holds the subclass's animators.
        animatorSet.start();
    }

    /**
     * Set the view pivot to center, so the dialog can zoom in/out based on center.
     *
     * @param view The root view of dialog.
     */
    public void setPivotToCenter(View view) {
        // Uses the measured size, so the view must already be measured: a 400x300 view gets pivot
        // (200, 150), while an unmeasured one gets (0, 0).
        float cx = view.getMeasuredWidth() / 2.0F;
        float cy = view.getMeasuredHeight() / 2.0F;
        ViewHelper.setPivotX(view, cx);
        ViewHelper.setPivotY(view, cy);
    }

}

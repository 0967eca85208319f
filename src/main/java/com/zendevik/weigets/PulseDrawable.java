/*
 * A repeating ValueAnimator runs fraction from 0 to 1 each second and invalidates the drawable on
 * every step. draw turns fraction into the ring's radius and opacity, so the ring grows as it
 * fades. start and stop drive the animator. stop also resets fraction to 0, which leaves a fully
 * opaque circle of minRadius drawn.
 */
package com.zendevik.weigets;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

/** A fading ring that keeps going out around a dot drawn by others: from minRadius out to the edge of its bounds, once a second. */
public class PulseDrawable extends Drawable implements Animatable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int color;
	private final int minRadius;
	private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
	/**
	 * Progress through the current pulse, from 0 to 1; written by the animator, read by draw.
	 */
	private float fraction;

	public PulseDrawable(int color, int minRadius) {
		this.color = color;
		this.minRadius = minRadius;
		animator.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				invalidateSelf();
			}
		});
	}

	public void setInterpolator(Interpolator interpolator) {
		animator.setInterpolator(interpolator);
	}

	@Override
	public void start() {
		// Without this check, a second start would restart the running pulse from zero.
		if (!animator.isStarted()) {
			animator.start();
		}
	}

	@Override
	public void stop() {
		animator.cancel();
		fraction = 0f;
		invalidateSelf();
	}

	@Override
	public boolean isRunning() {
		return animator.isRunning();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		float maxRadius = Math.min(b.width(), b.height()) / 2f;
		// Bounds of 100 by 80 give maxRadius 40; with minRadius 10 and fraction 0.5 the radius is
		// 25 and the alpha 127. If the bounds are smaller than minRadius, the radius stays at
		// minRadius.
		float radius = minRadius + (Math.max(minRadius, maxRadius) - minRadius) * fraction;
		paint.setColor(color);
		paint.setAlpha((int) (255 * (1f - fraction)));
		canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// The ring's alpha varies, so the drawable is never opaque.
		return PixelFormat.TRANSLUCENT;
	}
}

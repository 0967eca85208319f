/*
 * The square frame starts empty and placeFrame sets it once a bitmap is set and the view has a
 * width; the finger then drags it inside the picture. imageBounds maps bitmap coordinates to view
 * coordinates through the image matrix, and getCroppedBitmap runs the inverse to cut the framed
 * area out of the bitmap. A new bitmap or a new size empties the frame so it is placed again.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Shows a picture with a square frame that the finger moves; getCroppedBitmap gives what is inside the frame. */
public class CropImageView extends ImageView {

	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF frame = new RectF();
	private Bitmap bitmap;
	private float lastX, lastY;

	public CropImageView(Context context) {
		this(context, null);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.WHITE);
		framePaint.setStrokeWidth(3);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		frame.setEmpty();
		super.setImageBitmap(bm);
	}

	/** The picture shown, in view coordinates. */
	private RectF imageBounds() {
		RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getImageMatrix().mapRect(bounds);
		// The image matrix works inside the content area, so padding is added to reach view
		// coordinates.
		bounds.offset(getPaddingLeft(), getPaddingTop());
		return bounds;
	}

	private void placeFrame() {
		if (!frame.isEmpty() || bitmap == null || getWidth() == 0) {
			return;
		}
		RectF image = imageBounds();
		// A centred square, 80 percent of the shown picture's shorter side: a picture shown 500 by
		// 300 gives a 240-pixel frame.
		float side = Math.min(image.width(), image.height()) * 0.8f;
		frame.set(image.centerX() - side / 2, image.centerY() - side / 2, image.centerX() + side / 2,
				image.centerY() + side / 2);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		frame.setEmpty();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		placeFrame();
		if (!frame.isEmpty()) {
			canvas.drawRect(frame, framePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		placeFrame();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			RectF image = imageBounds();
			// Each move is clamped to keep the frame inside the picture: with 10 pixels of picture
			// left of it, a 30-pixel move left shifts it 10.
			float dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, event.getX() - lastX));
			float dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, event.getY() - lastY));
			frame.offset(dx, dy);
			lastX = event.getX();
			lastY = event.getY();
			invalidate();
			return true;
		}
		return true;
	}

	/** The part of the picture inside the frame, at the picture's own resolution. */
	public Bitmap getCroppedBitmap() {
		if (bitmap == null) {
			return null;
		}
		placeFrame();
		// If the frame could not be placed, as before the view has a width, the whole bitmap comes
		// back.
		if (frame.isEmpty()) {
			return bitmap;
		}
		Matrix inverse = new Matrix();
		getImageMatrix().invert(inverse);
		RectF area = new RectF(frame);
		area.offset(-getPaddingLeft(), -getPaddingTop());
		// Padding is removed before the inverse matrix maps the frame into bitmap pixels; at half
		// display scale a 240-pixel frame covers 480.
		inverse.mapRect(area);
		int left = Math.max(0, Math.round(area.left));
		int top = Math.max(0, Math.round(area.top));
		int width = Math.min(bitmap.getWidth() - left, Math.round(area.width()));
		int height = Math.min(bitmap.getHeight() - top, Math.round(area.height()));
		// Rounding can reach past the bitmap's edge, so width and height are cut to fit and kept
		// at least 1 pixel.
		return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
	}
}

/*
 * Draws the ImageView's drawable through a mask that subclasses supply from getBitmap(). The
 * drawable is rendered into a bitmap and the mask is applied with DST_IN. The result is cached in
 * a WeakReference until invalidate clears it and recycles the mask.
 */
package com.zendevik.weigets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 基本圖片
 * 
 */
public abstract class BaseImageView extends ImageView {
	private static final String TAG = BaseImageView.class.getSimpleName();
	/**
	 * DST_IN keeps the drawn image only where the mask has alpha.
	 */
	private static final Xfermode maskXfermode = new PorterDuffXfermode(
			PorterDuff.Mode.DST_IN);

	/**
	 * onDraw rebuilds the masked bitmap when this is null, cleared by the collector, or recycled.
	 */
	private WeakReference<Bitmap> cachedBitmap;
	private Paint paint;
	private Bitmap maskBitmap;

	protected Context context;

	public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup(context);
	}

	public BaseImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	public BaseImageView(Context context) {
		super(context);
		setup(context);
	}

	private void setup(Context context) {
		this.context = context;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * Should return a mask the size of the view; onDraw keeps it until invalidate recycles it.
	 */
	public abstract Bitmap getBitmap();

	@Override
	public void invalidate() {
		cachedBitmap = null;
		if (maskBitmap != null) {
			maskBitmap.recycle();
		}
		super.invalidate();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// The layout editor gets plain ImageView drawing.
		if (isInEditMode()) {
			super.onDraw(canvas);
			return;
		} else {
			// Offscreen layer; restoreToCount in finally pops it even after a caught exception.
			int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
					Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
							| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
							| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
							| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
			try {
				Bitmap bitmap = null;
				if (cachedBitmap != null) {
					bitmap = cachedBitmap.get();
				}
				if ((bitmap == null) || bitmap.isRecycled()) {
					Drawable drawable = getDrawable();
					if (drawable != null) {
						bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
								Bitmap.Config.ARGB_8888);
						Canvas canvas1 = new Canvas(bitmap);
						drawable.setBounds(0, 0, getWidth(), getHeight());
						drawable.draw(canvas1);

						// A mask recycled by invalidate is replaced with a new getBitmap() result.
						if (maskBitmap == null || maskBitmap.isRecycled()) {
							maskBitmap = getBitmap();
						}
						paint.reset();
						paint.setFilterBitmap(false);
						paint.setXfermode(maskXfermode);
						canvas1.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);

						cachedBitmap = new WeakReference<Bitmap>(bitmap);
					}
				}
				if (bitmap != null) {
					paint.setXfermode(null);
					canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
				}
			} catch (Exception e) {
				// Any drawing failure is logged and the frame skipped rather than thrown.
				System.gc();
				Log.e(TAG,
						String.format("Failed to draw, Id :: %s. Error occurred :: %s",
								getId(), e.toString()));
			} finally {
				canvas.restoreToCount(count);
			}
		}
	}
	
}

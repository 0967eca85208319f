/*
 * Once both picture sizes are set above zero, onMeasure takes the width from the spec and scales
 * the height to match. Otherwise ImageView measures as usual. Each setter requests a new layout so
 * the new ratio takes effect.
 */
package com.zendevik.weigets.stagger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image that takes its column's width and keeps the picture's width to height ratio. */
public class ScaleImageView extends ImageView {

	private int imageWidth, imageHeight;

	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageWidth(int width) {
		imageWidth = width;
		requestLayout();
	}

	public void setImageHeight(int height) {
		imageHeight = height;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (imageWidth > 0 && imageHeight > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// The product is taken in long so it cannot overflow; a width of 540 with a 1080 by
			// 720 picture gives a height of 360.
			setMeasuredDimension(width, (int) ((long) width * imageHeight / imageWidth));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}

/*
 * A BaseImageView whose mask is a filled oval the size of the view, so the drawable shows inside
 * an ellipse, or a circle when width equals height.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圓形圖片
 *
 */
public class CircleImageView extends BaseImageView {
	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context) {
        super(context);
    }
    
	public static Bitmap createCircleBitmap(int width, int height) {
		// 建立一个Bitmap
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// 在该Bitmap上绘制
		Canvas canvas = new Canvas(output);
		// 抗锯齿
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		// The oval covers the whole bitmap; only its opaque alpha matters to the DST_IN mask, so
		// black is as good as any colour.
		canvas.drawOval(new RectF(0, 0, width, height), paint);
		return output;
	}
    
	@Override
	public Bitmap getBitmap() {
		return createCircleBitmap(getWidth(), getHeight());
	}
}

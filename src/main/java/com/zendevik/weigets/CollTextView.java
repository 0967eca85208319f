/*
 * A single-line, white, 12 sp TextView whose background and text gravity follow a corner code from
 * 0 to 3, and which keeps its id in its own field instead of the View id.
 */
package com.zendevik.weigets;

import com.zendevik.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CollTextView extends TextView {
	private int tagId = 0;
	/**
	 * Only the two-argument constructor sets it; the layout constructors leave 0, giving the
	 * top-left background.
	 */
	private int corner = 0;

	public CollTextView(Context context, int align) {
		super(context);
		corner = align;
		applyCorner(context, align);
	}

	public CollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyCorner(context, corner);
	}

	public CollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyCorner(context, corner);
	}

	@SuppressWarnings("deprecation")
	private void applyCorner(Context context, int align) {
		Resources res = context.getResources();
		Drawable bg = null;
		// Any other align leaves bg null, so the background is removed.
		if (align == 0) {
			bg = res.getDrawable(R.drawable.ui_plugin_co_tag_lt);
			setGravity(Gravity.LEFT | Gravity.TOP);
		} else if (align == 1) {
			bg = res.getDrawable(R.drawable.ui_plugin_co_tag_rt);
			setGravity(Gravity.RIGHT | Gravity.TOP);
		} else if (align == 2) {
			bg = res.getDrawable(R.drawable.ui_plugin_co_tag_lb);
			setGravity(Gravity.LEFT | Gravity.BOTTOM);
		} else if (align == 3) {
			bg = res.getDrawable(R.drawable.ui_plugin_co_tag_rb);
			setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		}
		setBackgroundDrawable(bg);
		setTextColor(Color.WHITE);
		setTextSize(12.0f);
		setSingleLine();
	}

	/**
	 * getId and setId use tagId without calling super, so the View's own id is never set by them.
	 */
	@Override
	public int getId() {
		return tagId;
	}

	@Override
	public void setId(int id) {
		this.tagId = id;
	}
}

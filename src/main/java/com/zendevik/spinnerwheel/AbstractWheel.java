/*
 * Keeps the current item index plus a pixel offset of the rows from their rest position. Touch
 * moves feed scrollBy, which turns each whole row of offset into a one-step setCurrentItem that
 * notifies the changing listeners. On release the wheel either goes on to the nearer neighbour or
 * settle animates the leftover offset back to zero, and onDraw paints the rows around the current
 * item shifted by that offset.
 */
package com.zendevik.spinnerwheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: dragging it turns the items past the middle row, and each item that
 * comes to the middle becomes the current one and is reported to the changing listeners.
 */
public abstract class AbstractWheel extends View {

	private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int itemHeight;
	private ArrayWheelAdapter<?> adapter;
	private int currentItem;
	private int visibleItems = 5;
	private boolean cyclic;
	private Interpolator interpolator;
	private float lastY;
	/**
	 * Pixel shift of the rows from rest, kept under one row height by scrollBy; positive means the
	 * rows moved down.
	 */
	private float offset;
	private ValueAnimator settle;

	public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		paint.setTextSize(18 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (36 * density);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		int count = getItemsCount();
		if (currentItem >= count) {
			// Shrinking the adapter clamps the index without telling listeners; an empty adapter
			// leaves 0.
			currentItem = Math.max(0, count - 1);
		}
		invalidate();
	}

	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// In cyclic mode an out-of-range index wraps: -1 with 10 items becomes 9, and 12
			// becomes 2.
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (WheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for exactly visibleItems rows, 5 rows of 36dp by default, within what the parent
		// allows.
		int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (settle != null) {
				// A new touch stops a running settle, so the drag continues from the offset where
				// the animation stopped.
				settle.cancel();
			}
			lastY = event.getY();
			// Keeps a scrolling parent from taking the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollBy(event.getY() - lastY);
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past half a row the offset is pushed to a full row, which turns one step and leaves
			// 0: with 72-pixel rows an offset of 40 gets 32 more.
			if (Math.abs(offset) > itemHeight / 2f) {
				scrollBy(offset > 0 ? itemHeight - offset : -itemHeight - offset);
			}
			settle();
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** Moves the items by dy pixels; each whole item height passing the middle turns the wheel one item. */
	private void scrollBy(float dy) {
		offset += dy;
		while (Math.abs(offset) >= itemHeight) {
			// Rows moving down bring the previous item to the middle; an 80-pixel drag with
			// 72-pixel rows moves back one item and leaves an offset of 8.
			int step = offset > 0 ? -1 : 1;
			int next = currentItem + step;
			if (!cyclic && (next < 0 || next >= getItemsCount())) {
				// Without cyclic, a drag past the first or last item drops the offset instead of
				// turning.
				offset = 0;
				break;
			}
			offset += step * itemHeight;
			setCurrentItem(next);
		}
		invalidate();
	}

	private void settle() {
		settle = ValueAnimator.ofFloat(offset, 0f);
		settle.setDuration(200);
		if (interpolator != null) {
			settle.setInterpolator(interpolator);
		}
		settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				offset = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		settle.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		float centerY = getHeight() / 2f;
		float x = getWidth() / 2f;
		// One row more than fits on each side, so rows sliding in with the offset are drawn: 5
		// visible gives rows -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// Subtracting half of descent plus ascent centres the text on the row's middle.
			float y = centerY + i * itemHeight + offset - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(adapter.getItemText(index).toString(), x, y, paint);
		}
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
	}
}

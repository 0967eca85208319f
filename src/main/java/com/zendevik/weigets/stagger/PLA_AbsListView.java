/*
 * A touch move puts the state to touch scroll. Lifting the finger after that moves it to fling and
 * starts a 50 ms poll that goes back to idle once scrollY stops changing. setScrollState tells the
 * listener only of real changes. onScrollChanged reports, on every scroll step, the visible range
 * and total count that PLA_AdapterView works out from its header, item and footer rows.
 */
package com.zendevik.weigets.stagger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;

/** Adds the scroll listener: the visible rows on every scroll, and the touch, fling and idle states. */
public abstract class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

	private static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_TOUCH_SCROLL = 1, SCROLL_STATE_FLING = 2;

	private OnScrollListener onScrollListener;
	private int scrollState = SCROLL_STATE_IDLE;
	private int lastScrollY;
	/**
	 * If scrollY is 300 at lift and 340 after 50 ms, the poll posts itself again; if it is still
	 * 340 on the next poll, the state turns idle.
	 */
	private final Runnable idleCheck = new Runnable() {
		@Override
		public void run() {
			if (getScrollY() == lastScrollY) {
				setScrollState(SCROLL_STATE_IDLE);
			} else {
				lastScrollY = getScrollY();
				postDelayed(this, 50);
			}
		}
	};

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			int first = getFirstVisiblePosition();
			// When no row is visible, first is 0 and last is -1, so the visible count comes out as
			// 0.
			onScrollListener.onScroll(this, first, getLastVisiblePosition() - first + 1, getCount());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			setScrollState(SCROLL_STATE_TOUCH_SCROLL);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
				setScrollState(SCROLL_STATE_FLING);
				lastScrollY = getScrollY();
				postDelayed(idleCheck, 50);
			}
			break;
		}
		// The ScrollView still does the actual scrolling for every event.
		return super.onTouchEvent(event);
	}

	private void setScrollState(int state) {
		if (state != scrollState) {
			scrollState = state;
			if (onScrollListener != null) {
				onScrollListener.onScrollStateChanged(this, state);
			}
		}
	}
}

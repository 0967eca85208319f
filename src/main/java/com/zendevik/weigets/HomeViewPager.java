package com.zendevik.weigets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager inside scrolling views: a sideways swipe on it stays with it, an upright one goes to them. */
public class HomeViewPager extends ViewPager {

	private float downX, downY;

	public HomeViewPager(Context context) {
		super(context);
	}

	public HomeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (getParent() != null) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downX = ev.getX();
				downY = ev.getY();
				getParent().requestDisallowInterceptTouchEvent(true);
			} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				boolean sideways = Math.abs(ev.getX() - downX) >= Math.abs(ev.getY() - downY);
				getParent().requestDisallowInterceptTouchEvent(sideways);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}

/*
 * Keeps two arrow views in step with a horizontal scroller: the left arrow shows while the view is
 * scrolled past its start, and the right arrow while its first child reaches beyond the visible
 * right edge. setSomeParam stores the views and refreshes them at once. Every scroll change and
 * layout pass refreshes them again, and nothing changes until a tab container has been given.
 */
package com.zendevik.widget.jordan;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/** The channel tab strip: its left and right arrows show while there are tabs hidden on that side. */
public class SyncHorizontalScrollView extends HorizontalScrollView {

	private View tabContainer, leftArrow, rightArrow;

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSomeParam(View tabContainer, View leftArrow, View rightArrow, Activity activity) {
		this.tabContainer = tabContainer;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		updateArrows();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateArrows();
	}

	private void updateArrows() {
		if (tabContainer == null) {
			return;
		}
		View content = getChildAt(0);
		// Example: scrollX 100, width 300, child width 500 gives 400 < 500, so the right arrow
		// shows; at scrollX 200 the sum is 500 and it hides.
		boolean moreRight = content != null && getScrollX() + getWidth() < content.getWidth();
		if (leftArrow != null) {
			leftArrow.setVisibility(getScrollX() > 0 ? VISIBLE : GONE);
		}
		if (rightArrow != null) {
			rightArrow.setVisibility(moreRight ? VISIBLE : GONE);
		}
	}
}

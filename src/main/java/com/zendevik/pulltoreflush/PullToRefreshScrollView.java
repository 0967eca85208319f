/*
 * Wraps a ScrollView; a pull down may start when it is scrolled to the top, a pull up when it is
 * scrolled to its bottom.
 */
package com.zendevik.pulltoreflush;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** Pull to refresh around a ScrollView; the children written inside it in a layout go into the ScrollView. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		ScrollView scrollView = getRefreshableView();
		// The header, footer and ScrollView itself stay in this layout; any other child goes into
		// the ScrollView, which holds only one child.
		if (scrollView != null && child != scrollView && !(child instanceof PullLabelLayout)) {
			scrollView.addView(child, params);
		} else {
			super.addView(child, index, params);
		}
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView scrollView = getRefreshableView();
		View child = scrollView.getChildAt(0);
		// A child 1500 pixels high in a 600-pixel view is ready from scrollY 900; a child shorter
		// than the view is ready at any scroll.
		return child == null || scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
	}
}

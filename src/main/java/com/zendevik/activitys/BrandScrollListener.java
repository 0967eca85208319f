/*
 * Shows BrandActivity's contentLayout once the first visible list item index is above 1 and hides
 * it otherwise. Scroll state changes are ignored.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.AbsListView;

class BrandScrollListener implements AbsListView.OnScrollListener {

	final BrandActivity activity;

	BrandScrollListener(BrandActivity brandActivity) {
		activity = brandActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// For example, a first visible item of 2 shows the layout, while 0 or 1 hides it.
		if (firstVisibleItem > 1) {
			activity.contentLayout.setVisibility(View.VISIBLE);
		} else {
			activity.contentLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}

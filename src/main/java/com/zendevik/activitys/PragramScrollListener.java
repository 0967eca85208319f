/*
 * Shows PragramActivity's listContainer once the list has scrolled past its first two items and
 * hides it otherwise.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.AbsListView;

	class PragramScrollListener implements AbsListView.OnScrollListener {

		PragramScrollListener(PragramActivity subActivity) {
			activity = subActivity;
		}

		final PragramActivity activity;

		public void onScroll(AbsListView abslistview, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// On each scroll callback, a firstVisibleItem of 2 or more shows the container, while
			// 0 or 1 hides it.
			if (firstVisibleItem > 1)
			{
				activity.listContainer.setVisibility(View.VISIBLE);
			} else
			{
				activity.listContainer.setVisibility(View.GONE);
			}
		}

		public void onScrollStateChanged(AbsListView abslistview, int i) {
		}
	}

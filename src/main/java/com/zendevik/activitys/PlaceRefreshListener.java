/*
 * Drives PlaceActivity.loadCollections from the list's refresh and load-more events.
 */
package com.zendevik.activitys;

import com.zendevik.weigets.stagger.XListViewListener;

	class PlaceRefreshListener implements XListViewListener {

		PlaceRefreshListener(PlaceActivity subActivity) {
			activity = subActivity;
		}

		final PlaceActivity activity;

		@Override
		public void onRefresh() {
			// Refresh restarts at page 1 with refreshing set; load-more leaves both fields as they
			// are.
			activity.page = 1;
			activity.refreshing = true;
			activity.loadCollections();
		}

		@Override
		public void onLoadMore() {
			activity.loadCollections();
		}
	}

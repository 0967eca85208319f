/*
 * Maps the pull gestures of the address list onto PlaceListActivity.loadAddresses.
 */
package com.zendevik.activitys;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

	class PlaceListRefreshListener implements
			PullRefreshListener<ListView> {

		PlaceListRefreshListener(PlaceListActivity subActivity) {
			activity = subActivity;
		}

		final PlaceListActivity activity;

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Pulling down restarts at page 1 with refreshing set; pulling up clears refreshing
			// and leaves page as it is.
			activity.page = 1;
			activity.refreshing = true;
			activity.loadAddresses();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			activity.refreshing = false;
			activity.loadAddresses();
		}
	}

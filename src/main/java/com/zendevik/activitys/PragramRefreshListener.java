/*
 * Reloads PragramActivity's collections with the activity's own adapter whenever the list is
 * pulled down to refresh; no page or refreshing field is reset here.
 */
package com.zendevik.activitys;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullDownRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

	class PragramRefreshListener implements
			PullDownRefreshListener<ListView> {

		PragramRefreshListener(PragramActivity subActivity) {
			activity = subActivity;
		}

		final PragramActivity activity;

		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			activity.loadCollections(activity.adapter);
		}
}

/*
 * Reloads BrandActivity's collections on each pull-down refresh. It passes the activity's own
 * collectAdapter to loadCollections.
 */
package com.zendevik.activitys;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullDownRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class BrandRefreshListener implements PullDownRefreshListener<ListView> {

	final BrandActivity activity;

	BrandRefreshListener(BrandActivity brandActivity) {
		activity = brandActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadCollections(activity.collectAdapter);
	}

}

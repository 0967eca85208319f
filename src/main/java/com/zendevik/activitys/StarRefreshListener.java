/*
 * Pull-to-refresh handler for StarListActivity's list. Pulling down sets page to 1 and isLoading
 * to true; pulling up sets isLoading to false and leaves page as it is. Both then call
 * requestStars.
 */
package com.zendevik.activitys;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class StarRefreshListener implements PullRefreshListener<ListView> {

	final StarListActivity activity;

	StarRefreshListener(StarListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.isLoading = true;
		activity.requestStars();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.isLoading = false;
		activity.requestStars();
	}

}

/*
 * Pull handler for the popular grid; both directions call loadStars with the current tab index
 * held in startIndex.
 */
package com.zendevik.activitys;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

/**
 * listview可刷新或者加载
 * 
 * 
 */
class CommunityPopularPullListener implements
		PullRefreshListener<GridView> {

	final CommunityPopularList popularList;

	CommunityPopularPullListener(CommunityPopularList p) {
		popularList = p;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase) {
		// Pulling down restarts at page 1, sets isLoading so the next reply replaces the list, and
		// turns both pull directions back on.
		popularList.pageIndex = 1;
		popularList.isLoading = true;
		popularList.gridView.setMode(PullToRefreshBase.Mode.BOTH);
		popularList.loadStars(popularList.startIndex);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase) {
		popularList.loadStars(popularList.startIndex);
	}
}

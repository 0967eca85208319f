/*
 * Drives paging for BrandListActivity's pull-to-refresh list. Both pull directions call loadBrands
 * after adjusting the shared pageIndex and hasMore fields.
 */
package com.zendevik.activitys;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class BrandListRefreshListener implements PullRefreshListener<ListView> {

	final BrandListActivity activity;

	BrandListRefreshListener(BrandListActivity brandListActivity) {
		activity = brandListActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新
		activity.pageIndex = 1;
		activity.hasMore = true;
		activity.loadBrands();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 上拉加载
		activity.hasMore = false;
		activity.loadBrands();
	}

}

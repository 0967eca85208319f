/*
 * Pull-down refresh handler for the goods ScrollView that reruns the current goods search in
 * SearchActivity with the stored searchKeyword. The activity's sortType picks which of its goods
 * adapters receives the results. sortType and the matching adapter must both be set before a
 * refresh can do anything.
 */
package com.zendevik.activitys;

import android.widget.ScrollView;

import com.zendevik.pulltoreflush.PullDownRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class GoodsRefreshListener implements PullDownRefreshListener<ScrollView> {

	final SearchActivity activity;

	GoodsRefreshListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// A sortType outside 1 to 8 matches no branch, so the pull starts no search.
		if (activity.sortType == 1) {
			activity.searchGoods(activity.searchKeyword, activity.historyGoodsAdapter, 0);
		} else if (activity.sortType == 2) {
			activity.searchGoods(activity.searchKeyword, activity.goodsAdapterU, 0);
		} else if (activity.sortType == 3) {
			activity.searchGoods(activity.searchKeyword, activity.goodsAdapterV, 0);
		} else if (activity.sortType == 4) {
			activity.searchGoods(activity.searchKeyword, activity.goodsAdapterW, 0);
		} else if (activity.sortType == 5) {
			activity.searchGoods(activity.searchKeyword, activity.searchGoodsAdapter, 0);
		} else if (activity.sortType == 6) {
			activity.searchGoods(activity.searchKeyword, activity.defaultSortAdapter, 0);
		} else if (activity.sortType == 7) {
			// Only sortType 7 and 8 pass a non-zero last argument (1 and 2); every other type
			// passes 0.
			activity.searchGoods(activity.searchKeyword, activity.descSortAdapter, 1);
		} else if (activity.sortType == 8) {
			activity.searchGoods(activity.searchKeyword, activity.ascSortAdapter, 2);
		}
	}

}

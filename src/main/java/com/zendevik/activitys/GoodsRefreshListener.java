/*
 * Pull-down refresh handler for the goods ScrollView that reruns the current goods search in
 * SearchActivity with the stored searchKeyword. The activity's searchKeywordSource picks which of its
 * goods adapters receives the results. It and the matching adapter must both be set before a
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
		// A searchKeywordSource outside 1 to 8 matches no branch, so the pull starts no search.
		if (activity.searchKeywordSource == 1) {
			activity.searchGoods(activity.searchKeyword, activity.historyGoodsAdapter, 0);
		} else if (activity.searchKeywordSource == 2) {
			activity.searchGoods(activity.searchKeyword, activity.goodsAdapterU, 0);
		} else if (activity.searchKeywordSource == 3) {
			activity.searchGoods(activity.searchKeyword, activity.goodsAdapterV, 0);
		} else if (activity.searchKeywordSource == 4) {
			activity.searchGoods(activity.searchKeyword, activity.goodsAdapterW, 0);
		} else if (activity.searchKeywordSource == 5) {
			activity.searchGoods(activity.searchKeyword, activity.searchGoodsAdapter, 0);
		} else if (activity.searchKeywordSource == 6) {
			activity.searchGoods(activity.searchKeyword, activity.defaultSortAdapter, 0);
		} else if (activity.searchKeywordSource == 7) {
			// Only sources 7 and 8 pass a non-zero last argument (1 and 2); every other type
			// passes 0.
			activity.searchGoods(activity.searchKeyword, activity.descSortAdapter, 1);
		} else if (activity.searchKeywordSource == 8) {
			activity.searchGoods(activity.searchKeyword, activity.ascSortAdapter, 2);
		}
	}

}

/*
 * Tab selector inside the popup that stores the tapped index as startIndex and starts a full
 * refresh through a new CommunityPopularPullListener.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.AdapterView;

/**
 * 顶部切换条被点击pop里面
 */
class CommunityPopularTabClickListener implements AdapterView.OnItemClickListener {

	final CommunityPopularList popularList;

	CommunityPopularTabClickListener(CommunityPopularList p) {
		popularList = p;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// 获取点击索引
		popularList.startIndex = paramInt;
		// Only indexes 0 to 2 trigger a load; any other position still changes startIndex but
		// starts nothing.
		if (popularList.startIndex >= 0 && popularList.startIndex <= 2) {
			new CommunityPopularPullListener(popularList).onPullDownToRefresh(popularList.gridView);
		}
	}
}

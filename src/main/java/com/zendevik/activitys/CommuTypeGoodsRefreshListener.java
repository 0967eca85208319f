/*
 * Pull-to-refresh handler for the goods grid of CommuTypeGoodsList. Pulling down resets page to 1,
 * sets the loading flag so the next successful response replaces the goods, restores both pull
 * directions and reloads. Pulling up only calls loadGoods.
 */
package com.zendevik.activitys;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;

/**
 * 商品列表
 *
 */
class CommuTypeGoodsRefreshListener implements PullRefreshListener<GridView>{
	final CommuTypeGoodsList list;

	CommuTypeGoodsRefreshListener(CommuTypeGoodsList cCommuTypeGoodsList) {
		this.list = cCommuTypeGoodsList;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		list.page = 1;
		list.loading = true;
		list.listView.setMode(Mode.BOTH);
		list.loadGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		list.loadGoods();
	}
}

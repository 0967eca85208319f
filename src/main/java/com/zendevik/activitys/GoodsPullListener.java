/*
 * Pull handler for the goods grid; each direction sets activity fields and then calls loadGoods.
 */
package com.zendevik.activitys;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

/**
 * 页面可上拉下加载的listener
 *
 */
class GoodsPullListener implements PullRefreshListener<GridView> {

    final GoodsActivity activity;

    GoodsPullListener(GoodsActivity activityP) {
        activity = activityP;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase) {
        // Pulling down resets to page 1 with hasMore true. Pulling up leaves pageIndex alone and
        // sets hasMore false. The two directions differ only in these fields before loadGoods
        // runs.
        activity.hasMore = true;
        activity.pageIndex = 1;
        activity.loadGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase) {
        activity.hasMore = false;
        activity.loadGoods();
    }
}

/*
 * Applies a goods page to GoodsActivity. A success with a non-empty list stores the total count
 * and the list, then calls updateList. Every other outcome only stops the grid's pull-to-refresh
 * animation.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCGoods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * 数据加载逻辑
 *
 */
class GoodsLoadListener extends JRequestListener<GCGoods> {

    final GoodsActivity activity;

    GoodsLoadListener(GoodsActivity activityP) {
        super();
        activity = activityP;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<GCGoods> paramT) {
        activity.gridView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<GCGoods> paramT) {
        if (paramT != null) {
            if (paramT.getAddDatas() != null) {
                if (paramT.getAddDatas().getResultlist() != null) {
                    activity.resultCount = paramT.getAddDatas()
                            .getCount();
                    // goods is replaced rather than appended to, and the count is stored even when
                    // the list turns out to be empty.
                    activity.goods = paramT.getAddDatas()
                            .getResultlist();
                    if (activity.goods.size() > 0) {
                        activity.updateList();
                    } else {
                        // An empty list still ends the refresh, so the grid does not stay in its
                        // refreshing state.
                        activity.gridView.onRefreshComplete();
                    }
                } else {
                    activity.gridView.onRefreshComplete();
                }

            } else {
                activity.gridView.onRefreshComplete();
            }
        }
    }
}

/*
 * Turns a loaded page of GoodSet records into GCGoods for GoodsActivity and hands them over
 * through the activity's fields. A non-empty page replaces goods and resultCount and calls
 * updateList. A failure, a missing payload, a missing list or an empty page only ends the grid's
 * pull-to-refresh.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCGoods;
import com.zendevik.datas.GoodSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;

/**
 * GoodListRequest 的数据加载逻辑：商品转为 GCGoods 后同 GoodsLoadListener
 *
 */
class GoodSetLoadListener extends JRequestListener<GoodSet> {

    final GoodsActivity activity;

    GoodSetLoadListener(GoodsActivity activityP) {
        activity = activityP;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<GoodSet> paramT) {
        activity.gridView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<GoodSet> paramT) {
        if (paramT != null && paramT.getAddDatas() != null) {
            if (paramT.getAddDatas().getResultlist() != null) {
                // resultCount is taken from the payload before the list is built, so it is set
                // even when the page turns out empty.
                activity.resultCount = paramT.getAddDatas().getCount();
                // A new list each time, so activity.goods holds only this page's items: a page of
                // 3 goods leaves exactly those 3.
                activity.goods = new ArrayList<GCGoods>();
                for (GoodSet g : paramT.getAddDatas().getResultlist()) {
                    activity.goods.add(new GCGoods(g.getgId(), g.getBrandId(), g.getGoodName(),
                            g.getOrigPrice(), g.getCurrPrice(), g.getPicUrl(), g.getFromType(),
                            g.getbPublish(), g.getbStop(), g.getMingId(), g.getOpenId(), g.getbHot()));
                }
                // An empty page leaves goods as an empty list and skips updateList.
                if (activity.goods.size() > 0) {
                    activity.updateList();
                } else {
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

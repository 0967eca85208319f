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
        activity.pullRefreshGrid.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<GCGoods> paramT) {
        if (paramT != null) {
            if (paramT.getAddDatas() != null) {
                if (paramT.getAddDatas().getResultlist() != null) {
                    activity.totalCount = paramT.getAddDatas()
                            .getCount();
                    activity.goodsList = paramT.getAddDatas()
                            .getResultlist();
                    if (activity.goodsList.size() > 0) {
                        activity.showGoods();
                    } else {
                        activity.pullRefreshGrid.onRefreshComplete();
                    }
                } else {
                    activity.pullRefreshGrid.onRefreshComplete();
                }

            }
        }
    }
}

/*
 * Opens the tapped product in the Alibaba trade SDK's Taoke item detail view. It reads the item id
 * from GoodsActivity.goods at the tapped position and passes default web view settings and fixed
 * Taoke parameters. GoodsTaokeCallback receives the purchase outcome.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

/**
 * 可点击的总list  跳转事件
 *
 */
class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsActivity activity;

    GoodsItemClickListener(GoodsActivity activityP) {
        activity = activityP;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
            int paramInt, long paramLong) {
        // Taps made before goods is loaded are ignored.
        if (activity.goods != null) {
            // The position indexes goods directly, so the grid must show that list in the same
            // order.
            Long itemId = activity.goods.get(paramInt)
                    .getMingId();
            TaeWebViewUiSettings webViewUiSettings = new TaeWebViewUiSettings();

            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = "YOUR_TAOKE_PID";
            taokeParams.unionId = "null";

            AlibabaSDK.getService(ItemService.class)
                    .showTaokeItemDetailByItemId(activity, new GoodsTaokeCallback(this),
                            webViewUiSettings, itemId, 1,
                            null, taokeParams);
        }
    }
}

/*
 * Receives the outcome of the Taoke purchase flow opened by GoodsItemClickListener and reports it
 * to the user with toasts on its activity.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里分享跳转过去购买情况
 *
 */
class GoodsTaokeCallback implements TradeProcessCallback {

    final GoodsItemClickListener itemClickListener;

    GoodsTaokeCallback(GoodsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
        // The order-query exception code gets a failed-to-confirm-order toast; every other failure
        // code is shown as a cancelled trade.
        if (paramInt == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
            Toast.makeText(itemClickListener.activity, "确认交易订单失败", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(itemClickListener.activity, "交易取消",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaySuccess(TradeResult paramTradeResult) {
        // A payment success is also logged to Umeng analytics as the collocation_buy_success event
        // with value 1, before the payment toast appears.
        Map<String, String> map = new HashMap<String, String>();
        map.put("collocation_buy_success", "collocation_buy_success");
        MobclickAgent.onEventValue(itemClickListener.activity,
                "collocation_buy_success", map, 1);
        Toast.makeText(itemClickListener.activity, "支付成功", Toast.LENGTH_SHORT)
                .show();
    }
}

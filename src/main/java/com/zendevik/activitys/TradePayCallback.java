/*
 * Reports the result of a trade flow started from ThematicDetailsActivity. Failures become one of
 * two toasts, and a successful payment is logged as the column_buy_success analytics event before
 * a success toast appears.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class TradePayCallback implements TradeProcessCallback {
    final ThematicDetailsActivity activity;

    TradePayCallback(ThematicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
        // Only an order-query exception counts as a confirmation failure; every other failure code
        // is reported as a cancelled trade.
        if (paramInt == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code)
            Toast.makeText(activity, "确认交易订单失败", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity, "交易取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaySuccess(TradeResult paramTradeResult) {
        Map<String, String> map   = new HashMap<>();
        map.put("column_buy_success", "column_buy_success");
        // Sent as a computed event with a value of 1 for each success.
        MobclickAgent.onEventValue(activity, "column_buy_success", map, 1);
        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
    }
}

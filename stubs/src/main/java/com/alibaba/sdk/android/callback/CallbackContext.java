/*
 * Stand-in for the Alibaba trade SDK's CallbackContext: holds the TradeProcessCallback of the trade
 * page that is open and hands it the page's outcome once. A TradeResult with paid orders goes to
 * onPaySuccess; anything else (unpaid orders, no order, a failure code) goes to onFailure.
 */
package com.alibaba.sdk.android.callback;

import android.content.Intent;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.system.RequestCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

public final class CallbackContext {
    public static volatile TradeProcessCallback tradeProcessCallback;

    private CallbackContext() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        TradeProcessCallback callback = tradeProcessCallback;
        if (requestCode != RequestCode.OPEN_H5_TRADE || callback == null) {
            return;
        }
        tradeProcessCallback = null;
        TradeResult result = data == null ? null : (TradeResult) data.getSerializableExtra(RequestCode.EXTRA_TRADE_RESULT);
        if (result != null && result.paySuccessOrders != null && !result.paySuccessOrders.isEmpty()) {
            callback.onPaySuccess(result);
            return;
        }
        ResultCode code;
        if (result != null && result.payFailedOrders != null && !result.payFailedOrders.isEmpty()) {
            code = ResultCode.create(10007, result.payFailedOrders.toString());
        } else if (data != null && data.hasExtra(RequestCode.EXTRA_CODE)) {
            code = new ResultCode(data.getIntExtra(RequestCode.EXTRA_CODE, 0), data.getStringExtra(RequestCode.EXTRA_MESSAGE));
        } else if (resultCode == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
            code = ResultCode.QUERY_ORDER_RESULT_EXCEPTION;
        } else {
            code = ResultCode.USER_CANCEL;
        }
        callback.onFailure(code.code, code.message);
    }
}

/*
 * Stand-in for the Alibaba trade SDK's TradeWebViewActivity, the trade page: collects the order
 * ids ("orderId" or "bizOrderId" parameters, comma separated) of the addresses the page goes to.
 * On back it looks the orders' payment up with the project's OrderResultTask and then closes; a
 * page without orders closes at once. On closing, CallbackContext hands the outcome to the
 * waiting TradeProcessCallback.
 */
package com.alibaba.sdk.android.trade.ui;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.system.RequestCode;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.result.OrderResultTask;
import com.alibaba.sdk.android.webview.BaseWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class TradeWebViewActivity extends BaseWebViewActivity {
    public final List<Long> orderIds = new ArrayList<Long>();
    private boolean closing;

    @Override
    protected void onPageUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return;
        }
        for (String name : new String[]{"orderId", "bizOrderId"}) {
            String value = uri.getQueryParameter(name);
            if (value == null) {
                continue;
            }
            for (String id : value.split(",")) {
                try {
                    Long orderId = Long.valueOf(id.trim());
                    if (!orderIds.contains(orderId)) {
                        orderIds.add(orderId);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    public void setResult(TradeResult result) {
        resultData = new Intent();
        resultData.putExtra(RequestCode.EXTRA_TRADE_RESULT, result);
        setResult(RESULT_OK, resultData);
    }

    @Override
    public void onBackPressed() {
        if (closing) {
            return;
        }
        if (orderIds.isEmpty()) {
            finish();
        } else {
            closing = true;
            new OrderResultTask(this).execute(new Void[0]);
        }
    }

    @Override
    public void onTaskFinished() {
        if (closing) {
            finish();
        }
    }

    @Override
    public void finish() {
        int resultCode = RESULT_CANCELED;
        if (resultData != null) {
            resultCode = RESULT_OK;
        } else if (closing) {
            // the order lookup ended without a result (OrderResultTask's result code)
            resultCode = ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code;
        }
        super.finish();
        CallbackContext.onActivityResult(RequestCode.OPEN_H5_TRADE, resultCode, resultData);
    }
}

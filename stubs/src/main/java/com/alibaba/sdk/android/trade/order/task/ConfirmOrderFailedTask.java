/*
 * Stand-in for the Alibaba trade SDK's ConfirmOrderFailedTask: tells the order's callback that no
 * confirm page could be had (code 10008 with the trade system's message).
 */
package com.alibaba.sdk.android.trade.order.task;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.H5ConfirmPageUrlResp;
import com.alibaba.sdk.android.util.CommonUtils;

class ConfirmOrderFailedTask implements Runnable {
    private final TradeProcessCallback callback;
    private final H5ConfirmPageUrlResp resp;

    ConfirmOrderFailedTask(ConfirmOrderRunnable runnable, H5ConfirmPageUrlResp resp) {
        this(runnable.callback, resp);
    }

    ConfirmOrderFailedTask(TradeProcessCallback callback, H5ConfirmPageUrlResp resp) {
        this.callback = callback;
        this.resp = resp;
    }

    @Override
    public void run() {
        CommonUtils.onFailure(callback, ResultCode.create(10008, resp.errorCode, resp.errorMsg));
    }
}

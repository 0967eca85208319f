/*
 * Stand-in for the Alibaba trade SDK's ConfirmTaokeOrderFailedTask: tells the affiliate order's
 * callback that no confirm page could be had (code 10008 with the trade system's message).
 */
package com.alibaba.sdk.android.trade.order.task;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.model.H5ConfirmPageUrlResp;
import com.alibaba.sdk.android.util.CommonUtils;

final class ConfirmTaokeOrderFailedTask implements Runnable {
    private final ConfirmTaokeOrderRunnable runnable;
    private final H5ConfirmPageUrlResp resp;

    ConfirmTaokeOrderFailedTask(ConfirmTaokeOrderRunnable runnable, H5ConfirmPageUrlResp resp) {
        this.runnable = runnable;
        this.resp = resp;
    }

    @Override
    public void run() {
        CommonUtils.onFailure(runnable.callback, ResultCode.create(10008, resp.errorCode, resp.errorMsg));
    }
}

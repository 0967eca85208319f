/*
 * Stand-in for the Alibaba trade SDK's ConfirmTaokeOrderFailedTask: tells the affiliate order's
 * callback that no confirm page could be had (code 10008 with the trade system's message), as
 * ConfirmOrderFailedTask does.
 */
package com.alibaba.sdk.android.trade.order.task;

import com.alibaba.sdk.android.trade.model.H5ConfirmPageUrlResp;

final class ConfirmTaokeOrderFailedTask extends ConfirmOrderFailedTask {
    ConfirmTaokeOrderFailedTask(ConfirmTaokeOrderRunnable runnable, H5ConfirmPageUrlResp resp) {
        super(runnable.callback, resp);
    }
}
